/*
 * Common initializer. It registers the cosmetic host item under the id "cosmetic", then the seven
 * payload types of the cosmetics protocol: three server-to-client and four client-to-server. Each
 * type is registered by pairing its ID with its CODEC. The client-side receivers and request
 * methods in ClientNetworking use these same IDs.
 */
package dev.calnerix.acosmeticos;

import dev.calnerix.acosmeticos.net.payload.BalanceS2CPayload;
import dev.calnerix.acosmeticos.net.payload.CatalogS2CPayload;
import dev.calnerix.acosmeticos.net.payload.EquipC2SPayload;
import dev.calnerix.acosmeticos.net.payload.OpenShopC2SPayload;
import dev.calnerix.acosmeticos.net.payload.OwnershipS2CPayload;
import dev.calnerix.acosmeticos.net.payload.PurchaseC2SPayload;
import dev.calnerix.acosmeticos.net.payload.UnequipC2SPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/** Entrypoint comum: registra o item-host e os tipos de payload. */
public final class ACosmeticsMod implements ModInitializer {

    @Override
    public void onInitialize() {
        // ACosmeticsClient attaches a trinket renderer to this same COSMETIC_ITEM, so both
        // entrypoints refer to the one instance.
        class_2378.method_10230(class_7923.field_41178, ACosmetics.id("cosmetic"), ACosmetics.COSMETIC_ITEM);

        // The server-to-client types (catalog, balance and ownership) are the ones
        // ClientNetworking registers receivers for.
        PayloadTypeRegistry.playS2C().register(CatalogS2CPayload.ID, CatalogS2CPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(BalanceS2CPayload.ID, BalanceS2CPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OwnershipS2CPayload.ID, OwnershipS2CPayload.CODEC);
        // The client-to-server types (open shop, equip, unequip and purchase) are the payloads
        // ClientNetworking.send sends, and only after a canSend check.
        PayloadTypeRegistry.playC2S().register(OpenShopC2SPayload.ID, OpenShopC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(EquipC2SPayload.ID, EquipC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UnequipC2SPayload.ID, UnequipC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PurchaseC2SPayload.ID, PurchaseC2SPayload.CODEC);
    }
}
