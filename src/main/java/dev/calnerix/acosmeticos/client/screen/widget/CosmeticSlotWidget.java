/*
 * Draws one catalog cosmetic as an 18-pixel square slot and builds its hover tooltip, with both
 * varying by the tab (SHOP or WARDROBE) the slot was created for. The owning screen calls
 * setPosition before render or isMouseOver, because both read x and y. Equipped, owned and
 * affordable states are looked up in ClientCosmeticCache on every call instead of being stored, so
 * the slot shows the cache as it is at draw time. In the shop view the slot gets a lock badge plus
 * either an owned marker or a price under the slot, and the tooltip adds matching lines, lore and
 * an action hint.
 */
package dev.calnerix.acosmeticos.client.screen.widget;

import dev.calnerix.acosmeticos.client.ClientCosmeticCache;
import dev.calnerix.acosmeticos.client.CosmeticStacks;
import dev.calnerix.acosmeticos.client.screen.CosmeticTab;
import dev.calnerix.acosmeticos.client.text.MiniMessageText;
import dev.calnerix.acosmeticos.net.payload.CatalogEntry;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** Catalog slot: item icon, a rarity-colored gem at the top-left, and a price or lock badge. */
@Environment(EnvType.CLIENT)
public final class CosmeticSlotWidget {
    /**
     * Side length in pixels of the slot square; hit-testing, outlines and badge offsets are all
     * computed from it.
     */
    public static final int SIZE = 18;
    /**
     * Formats the expiry timestamp for the tooltip in the client machine's default time zone,
     * turning epoch millis into a local "yyyy-MM-dd HH:mm" string.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            .withZone(ZoneId.systemDefault());

    private final CatalogEntry entry;
    private final CosmeticTab tab;
    /**
     * Built once in the constructor and reused on every frame.
     */
    private final class_1799 icon;
    /**
     * Top-left corner in screen coordinates; stays at 0,0 until setPosition is called.
     */
    private int x;
    private int y;

    public CosmeticSlotWidget(CatalogEntry entry, CosmeticTab tab) {
        this.entry = entry;
        this.tab = tab;
        this.icon = CosmeticStacks.forCatalog(entry);
    }

    public CatalogEntry getEntry() {
        return entry;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        // Half-open bounds: with x = 10, mouseX values 10 through 27 hit and 28 misses, which
        // matches the 18-pixel square.
        return mouseX >= x && mouseX < x + SIZE && mouseY >= y && mouseY < y + SIZE;
    }

    private boolean isEquipped() {
        // The cached equipped map is keyed by slot name, so this checks the slot of the entry's
        // type for this id; because the id is the receiver of equals, a missing map value (null)
        // simply gives false.
        return entry.id().equals(ClientCosmeticCache.equipped().get(entry.type().slotName()));
    }

    private boolean isOwned() {
        return ClientCosmeticCache.owns(entry.id());
    }

    private boolean isAffordable() {
        // Compares the cached balance in this entry's currency with its price; an equal balance
        // counts as affordable.
        return ClientCosmeticCache.balance(entry.currency()) >= entry.price();
    }

    public void render(class_332 context, boolean selected, class_327 textRenderer) {
        // Strips the alpha byte so the rarity color can be combined with the explicit alpha values
        // used below.
        int rgb = entry.rarity().rgb() & 0x00FFFFFF;

        // Opaque dark base, then a translucent rarity tint on top.
        context.method_25294(x, y, x + SIZE, y + SIZE, 0xFF1A1A1A);
        // An alpha of 0x66 over the opaque base lets about 40% of the rarity color show through.
        context.method_25294(x, y, x + SIZE, y + SIZE, 0x66000000 | rgb);
        drawGem(context, rgb);

        // Offset by one pixel so the icon sits inside the slot's outline.
        context.method_51427(icon, x + 1, y + 1);

        // dark inner outline (flat)
        context.method_49601(x, y, SIZE, SIZE, 0xFF000000);
        // The selection outline sits one pixel outside the slot, so it does not cover the inner
        // outline.
        if (selected) {
            context.method_49601(x - 1, y - 1, SIZE + 2, SIZE + 2, 0xFFFFFFFF);
        }

        // Drawn over the black outline at the same rectangle, so equipped wardrobe slots show a
        // green edge instead of a black one.
        if (tab == CosmeticTab.WARDROBE && isEquipped()) {
            // bright green inner highlight (opaque)
            context.method_49601(x, y, SIZE, SIZE, 0xFF55FF55);
        }

        // Shop badges: the lock goes top-right when the entry is locked. An owned entry gets a 3x3
        // green square in the bottom-right corner. Otherwise the price is centered 2 pixels below
        // the slot, in gold when affordable and red when not.
        if (tab == CosmeticTab.SHOP) {
            if (entry.locked()) {
                drawLock(context);
            }
            if (isOwned()) {
                context.method_25294(x + SIZE - 4, y + SIZE - 4, x + SIZE - 1, y + SIZE - 1, 0xFF55FF55);
            } else {
                class_2561 price = class_2561.method_43470(String.valueOf(entry.price()));
                context.method_27534(textRenderer, price, x + SIZE / 2, y + SIZE + 2,
                        isAffordable() ? 0xFFFFD24A : 0xFFFF5555);
            }
        }
    }

    /** Small rarity-colored gem at the top-left. */
    private void drawGem(class_332 context, int rgb) {
        // A 5x5 black frame starting at (x+1, y+1) with a 3x3 brightened rarity core inside it.
        context.method_25294(x + 1, y + 1, x + 6, y + 6, 0xFF000000);
        context.method_25294(x + 2, y + 2, x + 5, y + 5, 0xFF000000 | brighten(rgb));
    }

    /** Tiny padlock at the top-right. */
    private void drawLock(class_332 context) {
        int lx = x + SIZE - 7;
        int ly = y + 1;
        context.method_25294(lx, ly + 3, lx + 6, ly + 7, 0xFF202020); // body
        context.method_49601(lx + 1, ly, 4, 4, 0xFFCCCCCC);     // shackle
        context.method_25294(lx + 2, ly + 4, lx + 4, ly + 6, 0xFFFFCC00); // keyhole
    }

    private static int brighten(int rgb) {
        // Adds 64 to each channel and clamps at 255. For example, 0x3366CC becomes 0x73A6FF,
        // because 0xCC + 64 = 268 is clamped to 0xFF; the result has no alpha, so the caller ORs
        // in 0xFF000000.
        int r = Math.min(255, ((rgb >> 16) & 0xFF) + 64);
        int g = Math.min(255, ((rgb >> 8) & 0xFF) + 64);
        int b = Math.min(255, (rgb & 0xFF) + 64);
        return (r << 16) | (g << 8) | b;
    }

    public List<class_2561> tooltip() {
        // The line order is fixed: name, rarity, type, then shop price or ownership or wardrobe
        // equipped state, permission warning, expiry, lore, and last the action hint if there is
        // one.
        List<class_2561> lines = new ArrayList<>();
        lines.add(MiniMessageText.parse(entry.displayName()));

        // Translation keys come from the enum constant name lowercased with Locale.ROOT, so a
        // constant named EPIC gives screen.a-cosmeticos.rarity.epic whatever the user's locale.
        lines.add(class_2561.method_43471("screen.a-cosmeticos.rarity." + entry.rarity().name().toLowerCase(Locale.ROOT))
                .method_27694(style -> style.method_27703(entry.rarity().color())));
        lines.add(class_2561.method_43471("screen.a-cosmeticos.type." + entry.type().name().toLowerCase(Locale.ROOT))
                .method_27692(class_124.field_1080));

        if (tab == CosmeticTab.SHOP) {
            if (isOwned()) {
                lines.add(class_2561.method_43471("screen.a-cosmeticos.owned").method_27692(class_124.field_1060));
            } else {
                // Price and currency are passed as format arguments; an unaffordable price gets a
                // different color and is followed by an extra insufficient-funds line.
                lines.add(class_2561.method_43469("screen.a-cosmeticos.price", entry.price(), entry.currency())
                        .method_27692(isAffordable() ? class_124.field_1065 : class_124.field_1061));
                if (!isAffordable()) {
                    lines.add(class_2561.method_43471("screen.a-cosmeticos.insufficient").method_27692(class_124.field_1061));
                }
            }
        } else if (isEquipped()) {
            lines.add(class_2561.method_43471("screen.a-cosmeticos.equipped").method_27692(class_124.field_1060));
        }

        if (!entry.hasPermission()) {
            lines.add(class_2561.method_43471("screen.a-cosmeticos.no_permission").method_27692(class_124.field_1061));
        }

        // In the shop, a locked entry shows the expired line instead of a date. Otherwise a date
        // appears only for time-limited entries with a positive timestamp, so 0 or a negative
        // value means no date is shown.
        if (tab == CosmeticTab.SHOP && entry.locked()) {
            lines.add(class_2561.method_43471("screen.a-cosmeticos.expired").method_27692(class_124.field_1061));
        } else if (entry.timeLimited() && entry.availableUntilEpochMillis() > 0) {
            String until = DATE.format(Instant.ofEpochMilli(entry.availableUntilEpochMillis()));
            lines.add(class_2561.method_43469("screen.a-cosmeticos.available_until", until).method_27692(class_124.field_1054));
        }

        for (String loreLine : entry.lore()) {
            lines.add(MiniMessageText.parse(loreLine));
        }

        class_2561 hint = actionHint();
        if (hint != null) {
            lines.add(hint);
        }
        return lines;
    }

    /**
     * The wardrobe always hints equip or unequip. Any other tab hints buy only for an entry that
     * is not owned, not locked and permitted; otherwise this returns null and tooltip adds no
     * hint.
     */
    private class_2561 actionHint() {
        if (tab == CosmeticTab.WARDROBE) {
            return class_2561.method_43471(isEquipped() ? "screen.a-cosmeticos.hint.unequip"
                    : "screen.a-cosmeticos.hint.equip").method_27692(class_124.field_1063);
        }
        if (!isOwned() && !entry.locked() && entry.hasPermission()) {
            return class_2561.method_43471("screen.a-cosmeticos.hint.buy").method_27692(class_124.field_1063);
        }
        return null;
    }
}
