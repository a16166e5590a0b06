package dev.calnerix.acosmeticos.cosmetic;

import net.minecraft.class_5251;

/** Raridade de um cosmético e sua cor. */
public enum CosmeticRarity {
    COMMON(0xB0B0B0),
    UNCOMMON(0x55FF55),
    RARE(0x55AAFF),
    EPIC(0xC040F0),
    LEGENDARY(0xFFAA00);

    private final int rgb;

    CosmeticRarity(int rgb) {
        this.rgb = rgb;
    }

    /** Cor em RGB, sem alpha. */
    public int rgb() {
        return rgb;
    }

    public class_5251 color() {
        return class_5251.method_27717(rgb);
    }
}
