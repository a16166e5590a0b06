/*
 * A button that draws one of two background textures, then its label, then a small white
 * triangular arrow near its right edge. The constructor stores both textures and the arrow
 * direction, and method_48579 reads them on each draw. The texture is chosen by method_49606: when
 * it is true, backgroundHovered is drawn.
 */
package com.velveno.avalontablet.screens.widgets;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class ButtonCustom extends class_4185 {

    private static final int ARROW_SIZE = 4;

    private final class_2960 background;
    private final class_2960 backgroundHovered;
    private final boolean rotateArrowDown;

    public ButtonCustom(int x, int y, int width, int height, class_2561 label, class_2960 background,
                        class_2960 backgroundHovered, boolean rotateArrowDown, class_4185.class_4241 onPress) {
        super(x, y, width, height, label, onPress, field_40754);
        this.background = background;
        this.backgroundHovered = backgroundHovered;
        this.rotateArrowDown = rotateArrowDown;
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        class_2960 texture = method_49606() ? backgroundHovered : background;
        ctx.method_25290(texture, x, y, 0, 0, field_22758, field_22759, field_22758, field_22759);
        // The label starts 8 px in from the left. Its top is set to (height - 8) / 2 so that it
        // sits vertically centred, which gives 6 px for a 20 px tall button.
        ctx.method_27535(class_310.method_1551().field_1772, method_25369(), x + 8, y + (field_22759 - 8) / 2, 0xFFFFFFFF);

        // Arrow at the right edge: pointing right, or turned down.
        int ax = x + field_22758 - 12;
        // The arrow is 2 * ARROW_SIZE = 8 px tall and centred vertically: for a 20 px button, ay =
        // y + 6.
        int ay = y + (field_22759 - 2 * ARROW_SIZE) / 2;
        // Each pass draws a 1 px strip that is 2 px shorter than the one before. Turned down, row
        // i spans ax+i to ax+8-i, giving widths 8, 6, 4, 2 as a downward triangle. Pointing right,
        // column i spans ay+i to ay+8-i, giving the same heights as a right-facing triangle.
        for (int i = 0; i < ARROW_SIZE; i++) {
            if (rotateArrowDown) {
                ctx.method_25294(ax + i, ay + i, ax + 2 * ARROW_SIZE - i, ay + i + 1, 0xFFFFFFFF);
            } else {
                ctx.method_25294(ax + i, ay + i, ax + i + 1, ay + 2 * ARROW_SIZE - i, 0xFFFFFFFF);
            }
        }
    }
}
