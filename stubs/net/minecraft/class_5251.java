// Stand-in for Minecraft 1.21.1's TextColor (class_5251): an RGB colour, named when it is a formatting colour.
package net.minecraft;

public final class class_5251 {
    private final int rgb;
    private final String name;

    private class_5251(int rgb, String name) {
        this.rgb = rgb;
        this.name = name;
    }

    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb & 0xFFFFFF, null);
    }

    public static class_5251 method_27718(class_124 formatting) {
        return new class_5251(formatting.rgb, formatting.colorName);
    }

    @Override
    public String toString() {
        return name != null ? name : String.format("#%06X", rgb);
    }
}
