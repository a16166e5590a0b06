/*
 * Draws a dark panel with the local player's model turning once every five seconds. When an entry
 * is selected, it also shows an enlarged icon of that cosmetic with its name near the panel's
 * bottom. The player's rotation fields are overwritten only during the model draw and then
 * restored, so each frame leaves the player's state as it found it. Panel bounds are fixed at
 * construction, and the spin advances only as render is called again, since the angle comes from
 * the wall clock.
 */
package dev.calnerix.acosmeticos.client.screen.widget;

import dev.calnerix.acosmeticos.client.CosmeticStacks;
import dev.calnerix.acosmeticos.client.text.MiniMessageText;
import dev.calnerix.acosmeticos.net.payload.CatalogEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_490;
import net.minecraft.class_746;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Slowly-spinning live 3D player model, plus an optional enlarged item showcase for the selected entry. */
@Environment(EnvType.CLIENT)
public final class PlayerPreviewWidget {
    /**
     * Factor applied to the showcase icon around its center point.
     */
    private static final float SHOWCASE_SCALE = 2.0F;
    /**
     * Milliseconds for one full turn of the model.
     */
    private static final long SPIN_PERIOD_MS = 5000L;
    private final int x1;
    private final int y1;
    private final int x2;
    private final int y2;

    public PlayerPreviewWidget(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public void render(class_332 context, int mouseX, int mouseY, CatalogEntry selected, class_327 textRenderer) {
        context.method_25294(x1, y1, x2, y2, 0xFF0E0E0E);
        context.method_49601(x1, y1, x2 - x1, y2 - y1, 0xFF000000);

        // The client player may be null; in that case only the model is skipped, and the panel and
        // showcase still draw.
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) {
            drawSpinningPlayer(context, player);
        }

        if (selected != null) {
            class_1799 showcase = CosmeticStacks.forCatalog(selected);
            int centerX = (x1 + x2) / 2;
            // The icon is centered 34 pixels above the bottom edge, and the name is centered 12
            // pixels above it.
            int showcaseY = y2 - 34;
            class_4587 matrices = context.method_51448();
            matrices.method_22903();
            // Moves to the showcase center at depth 200; the surrounding push and pop keep this
            // translation and the scale from affecting later drawing.
            matrices.method_22904(centerX, showcaseY, 200.0);
            matrices.method_22905(SHOWCASE_SCALE, SHOWCASE_SCALE, SHOWCASE_SCALE);
            // An offset of -8 is half of 16, which centers a 16-pixel icon on the translated point
            // before the 2x scale.
            context.method_51427(showcase, -8, -8);
            matrices.method_22909();
            class_2561 name = MiniMessageText.parse(selected.displayName());
            context.method_27534(textRenderer, name, centerX, y2 - 12, 0xFFFFFFFF);
        }
    }

    /** Draws the player turning about the vertical axis; its rotation is overridden for the draw and restored afterwards. */
    private void drawSpinningPlayer(class_332 context, class_746 player) {
        // The angle comes from wall-clock time: 1250 ms into a period gives 1250 / 5000 * 360 = 90
        // degrees.
        float angleDeg = (System.currentTimeMillis() % SPIN_PERIOD_MS) / (float) SPIN_PERIOD_MS * 360.0F;

        // All eight current and previous rotation values are saved, because each is overwritten
        // below and must be restored after the draw.
        float savedYaw = player.method_36454();
        float savedPitch = player.method_36455();
        float savedPrevYaw = player.field_5982;
        float savedPrevPitch = player.field_6004;
        float savedBodyYaw = player.field_6283;
        float savedPrevBodyYaw = player.field_6220;
        float savedHeadYaw = player.field_6241;
        float savedPrevHeadYaw = player.field_6259;

        // Current and previous values get the same angle, so any blend of the two stays at that
        // angle; pitch is flattened to 0.
        player.method_36456(angleDeg);
        player.field_5982 = angleDeg;
        player.method_36457(0.0F);
        player.field_6004 = 0.0F;
        player.field_6283 = angleDeg;
        player.field_6220 = angleDeg;
        player.field_6241 = angleDeg;
        player.field_6259 = angleDeg;

        float centerX = (x1 + x2) / 2.0F;
        float centerY = (y1 + y2) / 2.0F;
        float scale = player.method_55693();
        // Targets 40% of the panel height divided by the player's scale value, so panel height 200
        // at scale 1 gives 80; the 0.0001 floor prevents division by zero.
        float size = ((y2 - y1) * 0.4F) / Math.max(scale, 0.0001F);
        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI);
        Vector3f translation = new Vector3f(0.0F, player.method_17682() / 2.0F, 0.0F);
        class_490.method_48472(context, centerX, centerY, size, translation, rotation, null, player);

        // Restores every saved value so the spin never persists outside this draw.
        player.method_36456(savedYaw);
        player.method_36457(savedPitch);
        player.field_5982 = savedPrevYaw;
        player.field_6004 = savedPrevPitch;
        player.field_6283 = savedBodyYaw;
        player.field_6220 = savedPrevBodyYaw;
        player.field_6241 = savedHeadYaw;
        player.field_6259 = savedPrevHeadYaw;
    }
}
