// Stand-in for Minecraft 1.21.1's DrawContext (class_332): prints each draw as one line.
package net.minecraft;

import host.GameClient;
import java.util.List;
import java.util.stream.Collectors;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        GameClient.print(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        GameClient.print(String.format("border %d,%d %dx%d #%08X", x, y, width, height, color));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        GameClient.print(String.format("text %d,%d #%08X %s", x, y, color, text));
        return x + textRenderer.method_1727(text);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        GameClient.print(String.format("text %d,%d #%08X %s", x, y, color, text));
        return x + textRenderer.method_27525(text);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    /**
     * The given point is printed as is; Minecraft places the tooltip near that point and keeps it
     * on the screen.
     */
    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
        GameClient.print(String.format("tooltip %d,%d: %s", x, y,
                text.stream().map(Object::toString).collect(Collectors.joining(" | "))));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        GameClient.print(String.format("item %s %d,%d", class_7923.field_41178.method_10221(stack.method_7909()), x, y));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        method_25293(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        boolean present = class_332.class.getClassLoader().getResource(path) != null;
        GameClient.print(String.format("texture %s%s %d,%d %dx%d", present ? "" : "MISSING ", texture, x, y, width, height));
    }

    /**
     * Empty here, so nothing is clipped and draws outside the rectangle still print; Minecraft's
     * enableScissor limits drawing to it.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {}

    public void method_44380() {}
}
