// Stand-in for Minecraft 1.21.1's EntryListWidget (class_350) and its Entry (class_351): rows
// laid out one under the other, clipped to the widget, scrolled by the wheel, clicks routed to
// the row under the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
    protected final class_310 field_22740;
    protected final int field_22741;
    private final List<E> entries = new ArrayList<>();
    private double scrollAmount;
    private boolean renderHeader;
    private int headerHeight;
    private E focused;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43470(""));
        this.field_22740 = client;
        this.field_22741 = itemHeight;
    }

    protected void method_25315(boolean renderHeader, int headerHeight) {
        this.renderHeader = renderHeader;
        this.headerHeight = renderHeader ? headerHeight : 0;
    }

    protected void method_25339() {
        entries.clear();
        focused = null;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public List<E> method_25396() {
        return entries;
    }

    public int method_25322() {
        return 220;
    }

    public int method_25342() {
        return method_46426() + field_22758 / 2 - method_25322() / 2 + 2;
    }

    protected int method_25337(int index) {
        return method_46427() + 4 - (int) scrollAmount + index * field_22741 + headerHeight;
    }

    protected int method_25319(int index) {
        return method_25337(index) + field_22741;
    }

    protected int method_25329() {
        return method_46426() + field_22758 / 2 + 124;
    }

    protected int method_25317() {
        return entries.size() * field_22741 + headerHeight;
    }

    public int method_25331() {
        return Math.max(0, method_25317() - (field_22759 - 4));
    }

    public double method_25341() {
        return scrollAmount;
    }

    public void method_25307(double amount) {
        scrollAmount = Math.max(0, Math.min(amount, method_25331()));
    }

    public E method_25336() {
        return focused;
    }

    public class_364 method_25399() {
        return method_25336();
    }

    protected E method_25308(double x, double y) {
        int rowMiddle = method_46426() + field_22758 / 2;
        int half = method_25322() / 2;
        int m = (int) Math.floor(y - method_46427()) - headerHeight + (int) scrollAmount - 4;
        int n = m / field_22741;
        return x >= rowMiddle - half && x <= rowMiddle + half && m >= 0 && n < entries.size() ? entries.get(n) : null;
    }

    protected void method_57715(class_332 context) {}

    protected void method_57713(class_332 context) {}

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        E hovered = method_25405(mouseX, mouseY) ? method_25308(mouseX, mouseY) : null;
        // The header is never drawn here, even when method_25315 turns it on, while Minecraft
        // draws it above the rows.
        method_57715(context);
        context.method_44379(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759);
        for (int i = 0; i < entries.size(); i++) {
            int top = method_25337(i);
            if (method_25319(i) < method_46427() || top > method_46427() + field_22759) continue;
            E entry = entries.get(i);
            entry.method_25343(context, i, top, method_25342(), method_25322(), field_22741 - 4, mouseX, mouseY, entry == hovered, delta);
        }
        // No scrollbar is drawn in this stub, while Minecraft draws one whenever method_25331 is
        // above zero.
        context.method_44380();
        method_57713(context);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        E entry = method_25308(mouseX, mouseY);
        // Only a click on a row counts here, while Minecraft also marks the list as dragging on
        // such a click and lets a click on the scrollbar start scrolling.
        if (entry != null && entry.method_25402(mouseX, mouseY, button)) {
            focused = entry;
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        method_25307(scrollAmount - verticalAmount * field_22741 / 2.0);
        return true;
    }

    @Override
    protected void method_47399(class_6382 builder) {}

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float delta);
    }
}
