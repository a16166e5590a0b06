/*
 * Draws a cosmetics menu with a wardrobe tab for equipping owned items and a shop tab for buying,
 * laid out as a filter column, a scrollable grid of slot widgets and a player preview. Data is
 * read from ClientCosmeticCache, and user actions go out as requests through ClientNetworking; the
 * cache is never written here. Switching tabs and toggling filters only set gridDirty. The next
 * method_25394 call then rebuilds the slot list, and it also rebuilds when the cache hands back a
 * different catalog or, on the wardrobe tab, a different owned set. While a PurchaseDialog is open
 * it takes every mouse click, grid scrolling and tooltips stop, and ESC closes it.
 */
package dev.calnerix.acosmeticos.client.screen;

import dev.calnerix.acosmeticos.client.ClientCosmeticCache;
import dev.calnerix.acosmeticos.client.net.ClientNetworking;
import dev.calnerix.acosmeticos.client.screen.widget.CosmeticSlotWidget;
import dev.calnerix.acosmeticos.client.screen.widget.FilterButton;
import dev.calnerix.acosmeticos.client.screen.widget.PlayerPreviewWidget;
import dev.calnerix.acosmeticos.client.screen.widget.PurchaseDialog;
import dev.calnerix.acosmeticos.client.screen.widget.TabButton;
import dev.calnerix.acosmeticos.cosmetic.CosmeticRarity;
import dev.calnerix.acosmeticos.cosmetic.CosmeticType;
import dev.calnerix.acosmeticos.net.payload.CatalogEntry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Tela em duas abas (Wardrobe = equipar owned, Shop = comprar).
 * Lê sempre o {@link ClientCosmeticCache}; quando o catálogo ou os itens owned mudam,
 * a grade é reconstruída no próximo frame (ver {@link #rebuildGrid()}).
 */
@Environment(EnvType.CLIENT)
public final class CosmeticScreen extends class_437 {

    /**
     * Panel size in pixels. With the widths below, it fixes the grid at 184 pixels wide (276 - 6 -
     * 86 from bgX), which gives 184 / 24 = 7 columns.
     */
    private static final int GUI_W = 380;
    private static final int GUI_H = 240;
    private static final int FILTER_W = 70;
    private static final int FILTER_H = 14;
    private static final int FILTER_GAP = 2;
    private static final int PREVIEW_W = 96;
    private static final int CELL_W = 24;
    private static final int CELL_H = 30;

    private CosmeticTab activeTab;
    /**
     * An empty set means no filtering on that axis. Inside a set an entry may match any chosen
     * value, and an entry must pass both sets.
     */
    private final EnumSet<CosmeticType> typeFilter = EnumSet.noneOf(CosmeticType.class);
    private final EnumSet<CosmeticRarity> rarityFilter = EnumSet.noneOf(CosmeticRarity.class);

    private final List<CosmeticSlotWidget> slots = new ArrayList<>();
    private PlayerPreviewWidget preview;
    private CatalogEntry selected;
    private PurchaseDialog dialog;
    /**
     * Set once, so the shop request goes out only on the first method_25426 call for this
     * instance, even though that method recomputes geometry and buttons every time it runs.
     */
    private boolean requested;

    /**
     * References the grid was last built from. method_25394 compares them with != to notice that
     * the cache handed out new objects.
     */
    private List<CatalogEntry> lastCatalog;
    private Set<String> lastOwned;
    /**
     * Starts true so that the first frame builds the grid.
     */
    private boolean gridDirty = true;

    // geometria calculada na inicialização da tela
    private int bgX, bgY;
    private int filterX, typeLabelY, rarityLabelY;
    private int gridX, gridY, gridW, gridH, gridCols = 1;
    /**
     * scroll is the pixel offset of the grid content, kept between 0 and contentHeight - gridH.
     */
    private int scroll, contentHeight;

    public CosmeticScreen(CosmeticTab initialTab) {
        super(class_2561.method_43471("screen.a-cosmeticos.title"));
        this.activeTab = initialTab;
    }

    @Override
    protected void method_25426() {
        if (!requested) {
            requested = true;
            ClientNetworking.requestOpenShop();
        }

        // Centers the panel; every other position is an offset from bgX and bgY.
        bgX = (this.field_22789 - GUI_W) / 2;
        bgY = (this.field_22790 - GUI_H) / 2;

        int tabW = 80;
        int tabH = 18;
        int tabY = bgY + 6;
        method_37063(new TabButton(bgX + 8, tabY, tabW, tabH,
                CosmeticTab.WARDROBE.label(), () -> activeTab == CosmeticTab.WARDROBE, () -> switchTab(CosmeticTab.WARDROBE)));
        method_37063(new TabButton(bgX + 8 + tabW + 4, tabY, tabW, tabH,
                CosmeticTab.SHOP.label(), () -> activeTab == CosmeticTab.SHOP, () -> switchTab(CosmeticTab.SHOP)));

        // coluna de filtros
        filterX = bgX + 8;
        typeLabelY = bgY + 30;
        int ty = typeLabelY + 11;
        // One toggle per type, stacked FILTER_H + FILTER_GAP = 16 pixels apart. The rarity label
        // sits 6 pixels under the last toggle, so its height depends on how many types exist.
        for (CosmeticType type : CosmeticType.values()) {
            method_37063(new FilterButton(filterX, ty, FILTER_W, FILTER_H, typeLabel(type), 0,
                    () -> typeFilter.contains(type), () -> toggleType(type)));
            ty += FILTER_H + FILTER_GAP;
        }
        rarityLabelY = ty + 6;
        int ry = rarityLabelY + 11;
        for (CosmeticRarity rarity : CosmeticRarity.values()) {
            method_37063(new FilterButton(filterX, ry, FILTER_W, FILTER_H, rarityLabel(rarity), rarity.rgb(),
                    () -> rarityFilter.contains(rarity), () -> toggleRarity(rarity)));
            ry += FILTER_H + FILTER_GAP;
        }

        // grade + preview
        gridX = filterX + FILTER_W + 8;
        gridY = bgY + 30;
        int previewX = bgX + GUI_W - 8 - PREVIEW_W;
        gridW = (previewX - 6) - gridX;
        gridH = (bgY + GUI_H - 8) - gridY;
        // At least one column, so the ceiling division in rebuildGrid and the modulo in
        // positionSlots never divide by zero.
        gridCols = Math.max(1, gridW / CELL_W);

        preview = new PlayerPreviewWidget(previewX, gridY, previewX + PREVIEW_W, gridY + gridH);
        // Geometry has changed, so the slots must be placed again on the next frame.
        gridDirty = true;
    }

    private void switchTab(CosmeticTab tab) {
        // Picking the current tab again keeps the selection, dialog and scroll. A real switch
        // clears them, because the old selection may not be listed on the new tab.
        if (activeTab == tab) return;
        activeTab = tab;
        selected = null;
        dialog = null;
        scroll = 0;
        gridDirty = true;
    }

    private void toggleType(CosmeticType type) {
        // add returns false when the value is already present, and the value is then removed, so
        // each call flips membership.
        if (!typeFilter.add(type)) typeFilter.remove(type);
        // Scroll resets because the filtered list may now be much shorter.
        scroll = 0;
        gridDirty = true;
    }

    private void toggleRarity(CosmeticRarity rarity) {
        if (!rarityFilter.add(rarity)) rarityFilter.remove(rarity);
        scroll = 0;
        gridDirty = true;
    }

    // ---- grade ---------------------------------------------------------------

    private void rebuildGrid() {
        slots.clear();
        List<CatalogEntry> catalog = ClientCosmeticCache.catalog();
        // Records the references this build used, so that later cache replacements can be
        // detected.
        lastCatalog = catalog;
        lastOwned = ClientCosmeticCache.owned();

        for (CatalogEntry entry : catalog) {
            // The wardrobe tab lists only owned entries; the shop lists every entry that passes
            // the filters.
            if (activeTab == CosmeticTab.WARDROBE && !ClientCosmeticCache.owns(entry.id())) continue;
            if (!typeFilter.isEmpty() && !typeFilter.contains(entry.type())) continue;
            if (!rarityFilter.isEmpty() && !rarityFilter.contains(entry.rarity())) continue;
            slots.add(new CosmeticSlotWidget(entry, activeTab));
        }

        // Ceiling division: 15 slots in 7 columns gives (15 + 6) / 7 = 3 rows, which are 90 pixels
        // tall.
        int rows = (slots.size() + gridCols - 1) / gridCols;
        contentHeight = rows * CELL_H;
        // Clamped before positioning, so that a shrunken list does not leave the view scrolled
        // past its end.
        clampScroll();
        positionSlots();
        gridDirty = false;
    }

    private void positionSlots() {
        for (int i = 0; i < slots.size(); i++) {
            int col = i % gridCols;
            int row = i / gridCols;
            int x = gridX + col * CELL_W + 3;
            // Subtracting scroll moves every slot up. Scrolled-out slots keep positions beyond the
            // grid's edges.
            int y = gridY + row * CELL_H - scroll;
            slots.get(i).setPosition(x, y);
        }
    }

    private void clampScroll() {
        // With the 202-pixel grid height and 60 slots (9 rows, 270 pixels), scroll ranges from 0
        // to 68. Content shorter than the grid pins it at 0.
        scroll = class_3532.method_15340(scroll, 0, Math.max(0, contentHeight - gridH));
    }

    // ---- render ---------------------------------------------------------------

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partial) {
        super.method_25420(g, mouseX, mouseY, partial);

        // fundo + área da grade
        g.method_25294(bgX, bgY, bgX + GUI_W, bgY + GUI_H, 0xF0202020);
        g.method_49601(bgX, bgY, GUI_W, GUI_H, 0xFF000000);
        g.method_25294(gridX - 2, gridY - 2, gridX + gridW + 2, gridY + gridH + 2, 0xFF101010);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partial) {
        // reconstrói a grade quando filtros/aba mudaram ou o cache foi atualizado
        if (gridDirty || ClientCosmeticCache.catalog() != lastCatalog
                || activeTab == CosmeticTab.WARDROBE && ClientCosmeticCache.owned() != lastOwned) {
            // A new catalog triggers a rebuild on either tab. A new owned set triggers one only on
            // the wardrobe tab, where ownership decides which entries are listed.
            rebuildGrid();
        }

        super.method_25394(g, mouseX, mouseY, partial);

        // labels de filtro
        g.method_27535(this.field_22793, class_2561.method_43471("screen.a-cosmeticos.filter.type"), filterX, typeLabelY, 0xFFFFFFFF);
        g.method_27535(this.field_22793, class_2561.method_43471("screen.a-cosmeticos.filter.rarity"), filterX, rarityLabelY, 0xFFFFFFFF);

        // saldo na aba Loja
        if (activeTab == CosmeticTab.SHOP) {
            class_2561 balance = class_2561.method_43469("screen.a-cosmeticos.balance",
                    ClientCosmeticCache.defaultBalance(), ClientCosmeticCache.defaultCurrency());
            // Right-aligned 8 pixels in from the panel edge, by subtracting the text width from
            // the x position.
            g.method_27535(this.field_22793, balance,
                    bgX + GUI_W - 8 - this.field_22793.method_27525(balance), bgY + 11, 0xFFFFE070);
        }

        // slots (só renderiza os visíveis na grade)
        g.method_44379(gridX, gridY, gridX + gridW, gridY + gridH);
        if (slots.isEmpty()) {
            g.method_27534(this.field_22793, class_2561.method_43471("screen.a-cosmeticos.empty"),
                    gridX + gridW / 2, gridY + gridH / 2 - 4, 0xFF808080);
        } else {
            for (CosmeticSlotWidget slot : slots) {
                // Skips only slots lying wholly above or below the grid, so rows that are partly
                // visible are still drawn.
                if (slot.getY() + CELL_H < gridY || slot.getY() > gridY + gridH) continue;
                slot.render(g, isSelected(slot.getEntry()), this.field_22793);
            }
        }
        g.method_44380();
        drawScrollbar(g);

        // preview
        preview.render(g, mouseX, mouseY, selected, this.field_22793);

        // tooltip + diálogo por cima
        if (dialog == null) {
            // Tooltips appear only while no dialog is open, so they never cover it.
            CosmeticSlotWidget hovered = hoveredSlot(mouseX, mouseY);
            if (hovered != null) g.method_51434(this.field_22793, hovered.tooltip(), mouseX, mouseY);
        } else {
            dialog.render(g, mouseX, mouseY, partial, this.field_22793);
        }
    }

    private void drawScrollbar(class_332 g) {
        int maxScroll = Math.max(0, contentHeight - gridH);
        // No bar is drawn when everything fits. This also keeps the division by maxScroll below
        // from dividing by zero.
        if (maxScroll <= 0) return;
        int trackX = gridX + gridW - 2;
        // The bar's height is the visible fraction of the track, with a minimum of 12 pixels. For
        // the 60-slot case that is 202 * 202 / 270 = 151. barY then moves the bar across the
        // remaining 51 pixels as scroll goes from 0 to 68.
        int barH = Math.max(12, gridH * gridH / contentHeight);
        int barY = gridY + (gridH - barH) * scroll / maxScroll;
        g.method_25294(trackX, gridY, trackX + 2, gridY + gridH, 0xFF000000);
        g.method_25294(trackX, barY, trackX + 2, barY + barH, 0xFFA0A0A0);
    }

    private boolean isSelected(CatalogEntry entry) {
        // Matches by id, not by reference, so the highlight survives a rebuild that supplies new
        // entry objects.
        return selected != null && selected.id().equals(entry.id());
    }

    private CosmeticSlotWidget hoveredSlot(int mouseX, int mouseY) {
        // Slots scrolled out of view still have positions outside the grid, so the mouse must be
        // inside the grid before any slot can match.
        if (mouseX < gridX || mouseX >= gridX + gridW || mouseY < gridY || mouseY >= gridY + gridH) return null;
        for (CosmeticSlotWidget slot : slots) {
            if (slot.isMouseOver(mouseX, mouseY)) return slot;
        }
        return null;
    }

    // ---- input ---------------------------------------------------------------

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // An open dialog receives every click, and nothing behind it reacts.
        if (dialog != null) {
            return dialog.mouseClicked(mouseX, mouseY, button);
        }
        // Tab and filter buttons are offered the click before the grid is checked.
        if (super.method_25402(mouseX, mouseY, button)) return true; // tabs/filtros
        CosmeticSlotWidget hovered = hoveredSlot((int) mouseX, (int) mouseY);
        if (hovered != null) {
            onSlotClicked(hovered.getEntry());
            return true;
        }
        return false;
    }

    private void onSlotClicked(CatalogEntry entry) {
        // The entry becomes the preview's selection even when no request is sent below.
        this.selected = entry;
        if (activeTab == CosmeticTab.WARDROBE) {
            if (!ClientCosmeticCache.owns(entry.id())) return;
            // Equipped items are keyed by the type's slot name. Clicking the equipped entry
            // unequips that slot, and clicking any other owned entry equips it.
            boolean equipped = entry.id().equals(ClientCosmeticCache.equipped().get(entry.type().slotName()));
            if (equipped) {
                ClientNetworking.requestUnequip(entry.type());
            } else {
                ClientNetworking.requestEquip(entry.id());
            }
            return;
        }
        // Loja
        if (ClientCosmeticCache.owns(entry.id()) || entry.locked() || !entry.hasPermission()) return;
        // Owned, locked or unpermitted entries have already returned, selected but with no dialog.
        // For the rest, affordability compares the balance in the entry's own currency with its
        // price, and the dialog opens whether or not the entry is affordable.
        boolean affordable = ClientCosmeticCache.balance(entry.currency()) >= entry.price();
        // Confirm sends the purchase and closes the dialog; cancel only closes it.
        dialog = new PurchaseDialog(this.field_22789, this.field_22790, entry, affordable,
                () -> {
                    ClientNetworking.requestPurchase(entry.id());
                    dialog = null;
                },
                () -> dialog = null);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // The wheel is handled here only when no dialog is open and the pointer is over the grid.
        // Otherwise the event goes to the superclass.
        if (dialog == null && mouseX >= gridX && mouseX < gridX + gridW
                && mouseY >= gridY && mouseY < gridY + gridH) {
            // Each wheel step moves one row: a verticalAmount of 1.0 lowers scroll by 30 pixels,
            // and the result is then clamped to the same range as in clampScroll.
            scroll = class_3532.method_15340(scroll - (int) (verticalAmount * CELL_H), 0,
                    Math.max(0, contentHeight - gridH));
            // Slots are repositioned right away rather than through gridDirty, since the list
            // itself has not changed.
            positionSlots();
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // With a dialog open, ESC closes only the dialog and returns true, so the key never
        // reaches the superclass handler.
        if (dialog != null && keyCode == GLFW.GLFW_KEY_ESCAPE) { // ESC cancela a compra
            dialog = null;
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /** Não pausa o jogo. */
    @Override
    public boolean method_25421() {
        return false;
    }

    // ---- labels ----------------------------------------------------------------

    private static class_2561 typeLabel(CosmeticType type) {
        // Builds the translation key from the lower-cased constant name. Locale.ROOT keeps the
        // lower-casing independent of the user's default locale.
        return class_2561.method_43471("screen.a-cosmeticos.type." + type.name().toLowerCase(Locale.ROOT));
    }

    private static class_2561 rarityLabel(CosmeticRarity rarity) {
        // Uses the same key scheme as typeLabel, under the rarity prefix.
        return class_2561.method_43471("screen.a-cosmeticos.rarity." + rarity.name().toLowerCase(Locale.ROOT));
    }
}
