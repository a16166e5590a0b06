/*
 * A clickable filter toggle that draws its own flat background, border, optional color bar and
 * left-aligned label. Whether it looks active is read from the supplied BooleanSupplier on every
 * draw, so the owning screen holds the filter state and the button only reflects it; a press runs
 * the supplied Runnable.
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

/** Filter toggle; an optional left {@code accent} color bar. */
@Environment(EnvType.CLIENT)
public final class FilterButton extends class_4264 {
    private static final int ACTIVE_BG = 0xFF404040;
    private static final int INACTIVE_BG = 0xFF181818;
    private static final int HOVER_BG = 0xFF2A2A2A;
    private static final int ACTIVE_BORDER = 0xFFFFFFFF;
    private static final int BORDER = 0xFF000000;
    private static final int TEXT_ACTIVE = 0xFFFFFFFF;
    private static final int TEXT_INACTIVE = 0xFFA8A8A8;

    /**
     * An accent of 0 means no color bar; any other value is drawn opaque by forcing the alpha byte
     * to 0xFF, so callers pass plain RGB.
     */
    private final int accent;
    private final BooleanSupplier active;
    private final Runnable onPress;

    public FilterButton(int x, int y, int width, int height, class_2561 label, int accent,
                        BooleanSupplier active, Runnable onPress) {
        super(x, y, width, height, label);
        this.accent = accent;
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
        // Active takes priority over hover, so an active filter keeps its background while
        // hovered.
        int bg = on ? ACTIVE_BG : (method_49606() ? HOVER_BG : INACTIVE_BG);
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), bg);
        context.method_49601(method_46426(), method_46427(), method_25368(), method_25364(), on ? ACTIVE_BORDER : BORDER);

        int textX = method_46426() + 4;
        // With an accent, a 4-pixel bar starts 2 pixels in, and the label moves from 4 to 10
        // pixels from the left edge to clear it.
        if (accent != 0) {
            context.method_25294(method_46426() + 2, method_46427() + 2, method_46426() + 6, method_46427() + method_25364() - 2, 0xFF000000 | accent);
            textX = method_46426() + 10;
        }
        // The vertical offset (height - 8) / 2 centers an 8-pixel line of text; a height of 20
        // gives 6.
        context.method_27535(class_310.method_1551().field_1772, method_25369(), textX,
                method_46427() + (method_25364() - 8) / 2, on ? TEXT_ACTIVE : TEXT_INACTIVE);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }
}
