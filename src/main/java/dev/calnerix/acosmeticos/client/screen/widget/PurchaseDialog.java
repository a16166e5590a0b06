/*
 * A modal confirmation box centered on the screen, holding a purchase button that runs onConfirm
 * and a cancel button that runs onCancel. The owning screen forwards render and mouse clicks to it
 * while it is open. It first darkens the whole screen, and its click handler reports every click
 * as handled, so nothing behind the box reacts.
 */
package dev.calnerix.acosmeticos.client.screen.widget;

import dev.calnerix.acosmeticos.client.text.MiniMessageText;
import dev.calnerix.acosmeticos.net.payload.CatalogEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/** Modal buy confirmation showing the cosmetic's name and cost. */
@Environment(EnvType.CLIENT)
public final class PurchaseDialog {
    private static final int BOX_W = 230;
    private static final int BOX_H = 96;

    private final CatalogEntry entry;
    private final int screenW;
    private final int screenH;
    private final int boxX;
    private final int boxY;
    private final class_4185 purchase;
    private final class_4185 cancel;

    public PurchaseDialog(int screenW, int screenH, CatalogEntry entry, boolean affordable,
                          Runnable onConfirm, Runnable onCancel) {
        this.entry = entry;
        this.screenW = screenW;
        this.screenH = screenH;
        // Centers the box; a 430-wide screen gives boxX = (430 - 230) / 2 = 100.
        this.boxX = (screenW - BOX_W) / 2;
        this.boxY = (screenH - BOX_H) / 2;

        int buttonW = 96;
        int buttonH = 20;
        int gap = 8;
        // Buttons end 10 pixels above the box bottom: boxY + 96 - 20 - 10.
        int buttonY = boxY + BOX_H - buttonH - 10;

        // Purchase ends gap/2 left of the box center and cancel starts gap/2 right of it, so the
        // two 96-wide buttons are split evenly around an 8-pixel gap.
        this.purchase = class_4185.method_46430(class_2561.method_43471("screen.a-cosmeticos.purchase"), b -> onConfirm.run())
                .method_46434(boxX + BOX_W / 2 - buttonW - gap / 2, buttonY, buttonW, buttonH).method_46431();
        // field_22763 is set from affordable once, when the dialog is built; it is not rechecked
        // while the dialog stays open.
        this.purchase.field_22763 = affordable;
        this.cancel = class_4185.method_46430(class_2561.method_43471("screen.a-cosmeticos.cancel"), b -> onCancel.run())
                .method_46434(boxX + BOX_W / 2 + gap / 2, buttonY, buttonW, buttonH).method_46431();
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta, class_327 textRenderer) {
        // The full-screen translucent overlay is drawn first, so the box and buttons end up on top
        // of it.
        context.method_25294(0, 0, screenW, screenH, 0xC0000000);
        context.method_25294(boxX, boxY, boxX + BOX_W, boxY + BOX_H, 0xF0202020);
        context.method_49601(boxX, boxY, BOX_W, BOX_H, 0xFF000000);

        int centerX = boxX + BOX_W / 2;
        context.method_27534(textRenderer, MiniMessageText.parse(entry.displayName()),
                centerX, boxY + 12, 0xFFFFFFFF);
        context.method_27534(textRenderer,
                class_2561.method_43469("screen.a-cosmeticos.purchase_prompt", entry.price(), entry.currency()),
                centerX, boxY + 32, 0xFFFFD24A);

        purchase.method_25394(context, mouseX, mouseY, delta);
        cancel.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Purchase gets the click first and ends handling if it accepts it; otherwise cancel is tried.
     * Returning true in every case keeps the click from reaching widgets under the modal.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (purchase.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        cancel.method_25402(mouseX, mouseY, button);
        return true;
    }
}
