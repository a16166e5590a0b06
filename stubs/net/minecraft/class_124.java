// Stand-in for Minecraft 1.21.1's Formatting (class_124): the colours that the mods use.
package net.minecraft;

public enum class_124 {
    field_1063("dark_gray", 0x555555),
    field_1080("gray", 0xAAAAAA),
    field_1060("green", 0x55FF55),
    field_1061("red", 0xFF5555),
    field_1065("gold", 0xFFAA00),
    field_1054("yellow", 0xFFFF55);

    final String colorName;
    final int rgb;

    class_124(String colorName, int rgb) {
        this.colorName = colorName;
        this.rgb = rgb;
    }
}
