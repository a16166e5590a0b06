package dev.calnerix.acosmeticos;

import com.mojang.serialization.Codec;

import dev.calnerix.acosmeticos.cosmetic.CosmeticTrinketItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/**
 * A Cosméticos: personalização estética em camadas (Trinkets).
 */
public final class ACosmetics {

    /**
     * Namespace used by id(). Changing it changes every identifier built from it.
     */
    public static final String MOD_ID = "a-cosmeticos";

    /** Componente que carrega o id do cosmético na ItemStack do trinket provido. */
    public static final class_9331<String> COSMETIC_ID =
        class_2378.method_10230(
            class_7923.field_49658,
            id("cosmetic_id"),
            class_9331.<String>method_57873()
                .method_57881(Codec.STRING)
                .method_57882(class_9135.field_48554)
                .method_57880()
        );

    /** Item usado como "host" do cosmético equipado no slot de trinket. */
    public static final CosmeticTrinketItem COSMETIC_ITEM =
        new CosmeticTrinketItem(new class_1792.class_1793().method_7889(1));

    private ACosmetics() {}

    /**
     * Builds "a-cosmeticos:<path>". For example, id("cosmetic_id") gives a-cosmeticos:cosmetic_id.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
