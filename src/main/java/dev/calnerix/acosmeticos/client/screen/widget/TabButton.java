/*
 * A tab selector with its own flat drawing: background, top strip and label color depend on
 * whether the supplied BooleanSupplier reports this tab as active, and a press runs the supplied
 * Runnable, so the screen owns the tab state. Unlike FilterButton, the border stays black in both
 * states and the label is centered.
 */
package dev.calnerix.acosmeticos.client.screen.widget;

import java.util.function.BooleanSupplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;

/** Tab button: dark when inactive, lighter with a gold top strip when active. */
@Environment(EnvType.CLIENT)
public final class TabButton extends class_4264 {
    private static final int ACTIVE_BG = 0xFF3A3A3A;
    private static final int INACTIVE_BG = 0xFF1B1B1B;
    private static final int HOVER_BG = 0xFF2A2A2A;
    private static final int ACCENT = 0xFFFFD24A;
    private static final int BORDER = 0xFF000000;
    private static final int TEXT_ACTIVE = 0xFFFFFFFF;
    private static final int TEXT_INACTIVE = 0xFFB0B0B0;

    private final BooleanSupplier active;
    private final Runnable onPress;

    public TabButton(int x, int y, int width, int height, class_2561 label, BooleanSupplier active, Runnable onPress) {
        super(x, y, width, height, label);
        this.active = active;
        this.onPress = onPress;
    }

    @Override
    public void method_25306() {
        onPress.run();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        boolean on = active.getAsBoolean();
        // Active takes priority over hover; hover only lightens inactive tabs.
        int bg = on ? ACTIVE_BG : (method_49606() ? HOVER_BG : INACTIVE_BG);
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), bg);
        context.method_49601(method_46426(), method_46427(), method_25368(), method_25364(), BORDER);
        if (on) {
            // A 2-pixel gold strip along the top edge, drawn after the border so it covers the top
            // border line.
            context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + 2, ACCENT);
        }
        // The label is centered on the button's horizontal midpoint; the vertical offset (height -
        // 8) / 2 centers an 8-pixel line of text.
        context.method_27534(class_310.method_1551().field_1772, method_25369(),
                method_46426() + method_25368() / 2, method_46427() + (method_25364() - 8) / 2, on ? TEXT_ACTIVE : TEXT_INACTIVE);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }
}
