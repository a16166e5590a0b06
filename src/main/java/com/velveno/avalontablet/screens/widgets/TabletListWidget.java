/*
 * Scrolling list of fixed-size textured buttons. setItems rebuilds the rows from Item records, and
 * each row is a ButtonEntry that owns one ButtonCustom and moves it to its row on every draw. Row
 * bounds are shifted up 8 px, and the row width is field_22758 less 10. The scrollbar appears only
 * when a caller invokes renderCustomScrollbar.
 */
package com.velveno.avalontablet.screens.widgets;

import com.velveno.avalontablet.AvalonUtils;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4265;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;

public class TabletListWidget extends class_4265<TabletListWidget.BaseEntry> {

    private static final class_2960 BUTTON_ENABLED  = AvalonUtils.id("textures/gui/tablet_list_button_enabled.png");
    private static final class_2960 BUTTON_HOVERED  = AvalonUtils.id("textures/gui/tablet_list_button_hover.png");
    private static final class_2960 BUTTON_DISABLED = AvalonUtils.id("textures/gui/tablet_list_button_disabled.png");

    public static final int BUTTON_WIDTH  = 134;
    public static final int BUTTON_HEIGHT = 25;

    public TabletListWidget(class_310 client, int x, int y, int width, int height) {
        super(client, width, height, y, BUTTON_HEIGHT + 2);
        method_48229(x, y);
        method_25315(false, 0);
    }

    /**
     * Empty with no super call, so nothing the superclass draws in this hook appears; the same
     * holds for the override below.
     */
    @Override
    protected void method_57715(class_332 ctx) {}

    @Override
    protected void method_57713(class_332 context) {}

    /**
     * Clears all rows, then adds one per item in list order. selected must be non-null because
     * isEmpty is called on it. When it is empty every button is enabled; otherwise only items
     * whose label text equals it stay enabled, e.g. selected "Maps" leaves "Maps" enabled and
     * "Apps" disabled. Several items with the same label all match.
     */
    public void setItems(List<Item> items, String selected) {
        method_25339();
        for (Item item : items) {
            class_2960 background = BUTTON_ENABLED;
            if(!selected.isEmpty() && !selected.equals(item.label().getString()))
                background = BUTTON_DISABLED;

            method_25321(new ButtonEntry(item.label(), background, BUTTON_HOVERED, item.rotateArrowDown(), item.onClick()));
        }
    }

    @Override
    protected int method_25337(int index) {
        // Top and bottom are both moved up by the same 8 px, so each row keeps its height.
        return super.method_25337(index) - 8;
    }

    @Override
    protected int method_25319(int index) {
        return super.method_25319(index) - 8;
    }

    @Override
    public int method_25322() {
        return field_22758 - 10;
    }

    @Override
    protected int method_25329() {
        return Integer.MAX_VALUE;
    }

    public void renderCustomScrollbar(class_332 ctx) {
        // Returns when the maximum scroll is zero or less, which also keeps the later division by
        // method_25331() from dividing by zero.
        if (method_25331() <= 0) return;

        int barWidth  = 2;
        int barX      = method_25342() + field_22758 - barWidth - 4;
        int barY      = method_46427();
        int barH      = field_22759;

        int contentHeight = method_25317();
        // The thumb is barH² / (content height + 1) and at least 16 px. For example, barH 100 with
        // content 200 gives 10000 / 201 = 49 px. The float math keeps barH² from overflowing int.
        int thumbH = Math.max((int)((float)barH * barH / (contentHeight + 1)), 16);

        // Only the scroll amount is cast; the rest is int math with truncation. Scroll 50 of a
        // maximum 100, with barH 100 and thumbH 49, gives 50 * 51 / 100 = 25 px below barY.
        int thumbY = (int) method_25341() * (barH - thumbH) / method_25331() + barY;

        ctx.method_25294(barX, barY,  barX + barWidth, barY + barH,   0xFF1A2E3D);
        ctx.method_25294(barX, thumbY, barX + barWidth, thumbY + thumbH, 0xFF768FA4);
    }

    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

    public static abstract class BaseEntry extends class_4265.class_4266<BaseEntry> {}

    public static class ButtonEntry extends BaseEntry {

        private final ButtonCustom button;

        /**
         * A null onClick yields a button that does nothing when pressed.
         */
        public ButtonEntry(class_2561 label, class_2960 background, class_2960 backgroundHovered, boolean rotateArrowDown, Runnable onClick) {
            this.button = new ButtonCustom(
                    0, 0,
                    BUTTON_WIDTH, BUTTON_HEIGHT, label, background, backgroundHovered, rotateArrowDown, btn -> { if (onClick != null) onClick.run(); });
        }

        @Override
        public void method_25343(class_332 ctx, int index, int y, int x,
                           int entryWidth, int entryHeight, int mouseX, int mouseY,
                           boolean hovered, float delta) {
            // The button is built at 0,0 and moved to the row's x and y + 4 on every draw, so it
            // follows scrolling.
            int btnY = y + 4;
            button.method_46421(x);
            button.method_46419(btnY);
            button.method_25394(ctx, mouseX, mouseY, delta);
        }

        @Override
        public List<? extends class_364> method_25396() {
            return List.of(button);
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return List.of(button);
        }
    }

    public record Item(class_2561 label, Runnable onClick, boolean rotateArrowDown) {
        /**
         * rotateArrowDown defaults to false.
         */
        public static Item button(class_2561 label, Runnable onClick) {
            return new Item(label, onClick, false);
        }

        public static Item button(class_2561 label, Runnable onClick, boolean rotateArrowDown) {
            return new Item(label, onClick, rotateArrowDown);
        }
    }
}
