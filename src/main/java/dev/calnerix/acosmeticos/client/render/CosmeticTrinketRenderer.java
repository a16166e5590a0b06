/*
 * Draws the cosmetic carried by a trinket host stack. The id in the stack's COSMETIC_ID component
 * selects a catalog entry from ClientCosmeticCache, and CosmeticStacks builds the item that is
 * actually rendered. Missing ids, unknown entries, balloons and empty stacks are skipped before
 * any matrix work. Otherwise the item is drawn at reduced scale, following the head part on biped
 * models.
 */
package dev.calnerix.acosmeticos.client.render;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.client.TrinketRenderer;
import dev.calnerix.acosmeticos.ACosmetics;
import dev.calnerix.acosmeticos.client.ClientCosmeticCache;
import dev.calnerix.acosmeticos.client.CosmeticStacks;
import dev.calnerix.acosmeticos.cosmetic.CosmeticType;
import dev.calnerix.acosmeticos.net.payload.CatalogEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_572;
import net.minecraft.class_583;
import net.minecraft.class_811;

/**
 * Renderiza o cosmético equipado no slot de trinket.
 *
 * O item-host só leva o {@code cosmetic_id}; o item exibido é derivado do
 * {@link CatalogEntry} correspondente.
 */
@Environment(EnvType.CLIENT)
public final class CosmeticTrinketRenderer implements TrinketRenderer {

    @Override
    public void render(class_1799 stack, SlotReference slotReference, class_583<? extends class_1309> contextModel, class_4587 matrices, class_4597 vertexConsumers, int light, class_1309 entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        String cosmeticId = stack.method_57824(ACosmetics.COSMETIC_ID);
        if (cosmeticId == null) {
            return;
        }

        // Null until a synced catalog contains this id, for example after
        // ClientCosmeticCache.clear().
        CatalogEntry entry = ClientCosmeticCache.byId(cosmeticId);
        if (entry == null) {
            return;
        }

        // Balões não são desenhados por este renderer.
        if (entry.type() == CosmeticType.BALLOON) {
            return;
        }

        class_1799 renderStack = CosmeticStacks.forCatalog(entry);
        if (renderStack.method_7960()) {
            return;
        }

        // Every early return comes before this push, so the push always pairs with the pop at the
        // end.
        matrices.method_22903();

        // Em modelos bípedes, acompanha a posição e rotação da cabeça.
        if (contextModel instanceof class_572<?> biped) {
            // Applied before the offset and scale, so those act relative to this part's transform.
            biped.field_3398.method_22703(matrices);
        }

        // Translation comes before scaling, so the -0.45 shift is in unscaled units; the item is
        // then drawn at 0.625 of its size.
        matrices.method_22904(0.0, -0.45, 0.0);
        matrices.method_22905(0.625f, 0.625f, 0.625f);

        class_310.method_1551().method_1480().method_23178(
            renderStack, class_811.field_4316, light,
            class_4608.field_21444, matrices, vertexConsumers,
            entity.method_37908(), 0
        );

        matrices.method_22909();
    }
}
