/*
 * Drives the cosmetics client through the host client: each test starts from a fresh join with a
 * three-entry catalog, a balance and ownership sent as server payloads, then types commands and
 * clicks, scrolls or presses keys, and checks the printed draw calls and outgoing payloads. Items
 * are drawn 8 px up and left of a slot's centre, so slot 1 at 172,54 draws its item at 164,46.
 */
package dev.calnerix.acosmeticos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameClient;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The cosmetics jobs, run through the host as the game runs them (window 480x270: grid slot i of row 0 at 148 + 24i, 54). */
class CosmeticsJobsTest {
    /**
     * Prefix for the host's s2c action, which loads the named class and fills it from the JSON
     * that follows.
     */
    private static final String P = "dev.calnerix.acosmeticos.net.payload.";

    /**
     * Builds one catalog entry as JSON; timeLimited is set from until > 0, so 0 means not
     * time-limited, and the id doubles as the display name behind a <gold> tag.
     */
    static String entry(String id, String type, String rarity, long price, boolean locked, boolean permission, long until) {
        return String.format("{\"id\":\"%s\",\"displayName\":\"<gold>%s\",\"type\":\"%s\",\"rarity\":\"%s\",\"item\":\"minecraft:paper\","
                + "\"price\":%d,\"currency\":\"credits\",\"locked\":%b,\"hasPermission\":%b,\"timeLimited\":%b,"
                + "\"availableUntilEpochMillis\":%d,\"lore\":[\"<gray>Shiny\"]}", id, id, type, rarity, price, locked, permission, until > 0, until);
    }

    static String run(String action) {
        return GameClient.run(action);
    }

    /** A fresh game: joined, with crown (hat, owned, equipped), halo (hat, owned), red (balloon, 50) and a balance of 80. */
    @BeforeEach
    void joinWithCatalog() {
        // The host keeps one static client across tests, so this disconnect clears what the
        // previous test left, and the screen is then reset with null.
        run("disconnect");
        class_310.method_1551().method_1507(null);
        run("join");
        run("s2c " + P + "CatalogS2CPayload {\"entries\":[" + entry("crown", "HAT", "LEGENDARY", 100, false, true, 0) + ","
                + entry("halo", "HAT", "RARE", 10, false, true, 0) + "," + entry("red", "BALLOON", "COMMON", 50, false, true, 0) + "]}");
        run("s2c " + P + "BalanceS2CPayload {\"defaultCurrency\":\"credits\",\"balances\":{\"credits\":80}}");
        // Crown fills the hat slot; red stays unowned, priced 50 against a balance of 80.
        run("s2c " + P + "OwnershipS2CPayload {\"owned\":[\"crown\",\"halo\"],\"equipped\":{\"hat\":\"crown\"}}");
    }

    void open(String command) {
        // The command alone opens nothing; the open request and the screen both show up only in
        // the next tick's output.
        assertFalse(run("chat " + command).contains("screen opened"));
        String tick = run("tick");
        assertTrue(tick.contains("c2s a-cosmeticos:open_shop OpenShopC2SPayload[]"), tick);
        assertTrue(tick.contains("screen opened: CosmeticScreen \"Cosmetics\""), tick);
    }

    @Test
    void cosmeticsOpensTheWardrobeAtTheNextTickAndShopOpensTheShopTab() {
        open("/cosmetics");
        String wardrobe = run("render");
        assertTrue(wardrobe.contains("#FFFFFFFF Wardrobe") && wardrobe.contains("#FFB0B0B0 Shop"), wardrobe);
        assertFalse(wardrobe.contains("screen.a-cosmeticos"), wardrobe);
        // Key 256 is GLFW's Escape, which closes the screen before the shop tab is opened.
        run("key 256");
        open("/cosmetics shop");
        assertTrue(run("render").contains("#FFFFFFFF Shop"));
        // "cosmetic" matches no registered literal, so the host prints the dispatcher's error.
        assertTrue(run("chat /cosmetic").contains("Unknown or incomplete command"));
    }

    @Test
    void payloadsFillTheCacheAndDisconnectClearsIt() {
        open("/cosmetics");
        assertTrue(run("render").contains("item minecraft:paper 164,46"));
        run("s2c " + P + "OwnershipS2CPayload {\"owned\":[\"crown\"],\"equipped\":{}}");
        // The new ownership drops halo, so the open wardrobe is rebuilt with crown alone and slot
        // 1 empties.
        assertFalse(run("render").contains("item minecraft:paper 164,46"), "the open grid is rebuilt");
        run("disconnect");
        run("join");
        // The host's disconnect and join leave the screen open, and with the cache cleared and no
        // catalog resent it has nothing to list.
        assertTrue(run("render").contains("Nothing to show"));
    }

    @Test
    void wardrobeListsOwnedOnesAndEquipsOrUnequips() {
        open("/cosmetics");
        String render = run("render");
        // Slot 0 is centred at 148,54, so its 18 px outline starts 9 px up and left, at 139,45.
        assertTrue(render.contains("border 139,45 18x18 #FF55FF55"), "the equipped slot is outlined");
        assertFalse(render.contains("item minecraft:paper 188,46"), "red is not owned");
        assertTrue(run("click 172 54").contains("c2s a-cosmeticos:equip EquipC2SPayload[cosmeticId=halo]"));
        assertTrue(run("click 148 54").contains("c2s a-cosmeticos:unequip UnequipC2SPayload[type=HAT]"));
    }

    @Test
    void shopShowsPricesAndBuysThroughTheDialog() {
        open("/cosmetics shop");
        String render = run("render");
        assertTrue(render.contains("Balance: 80 credits") && render.contains("text 190,65 #FFFFD24A 50"), render);
        run("click 148 54");
        assertFalse(run("render").contains("Buy for"), "an owned one opens no dialog");
        run("click 196 54");
        assertTrue(run("render").contains("Buy for 50 credits?"));
        String buy = run("click 180 160");
        assertTrue(buy.contains("c2s a-cosmeticos:purchase PurchaseC2SPayload[cosmeticId=red]"), buy);
        assertFalse(run("render").contains("Buy for"));
        run("click 196 54");
        run("click 290 160");
        assertFalse(run("render").contains("Buy for"), "Cancel closes");
        run("click 196 54");
        run("key 256");
        assertFalse(run("render").contains("Buy for"), "ESC closes the dialog, not the screen");
    }

    @Test
    void purchaseIsInactiveWhenShortAndLockedOrUnpermittedOnesOpenNoDialog() {
        // The catalog is replaced before opening: gold costs 500 against 80, old is locked and vip
        // lacks permission.
        run("s2c " + P + "CatalogS2CPayload {\"entries\":[" + entry("gold", "HAT", "EPIC", 500, false, true, 0) + ","
                + entry("old", "HAT", "RARE", 5, true, true, 0) + "," + entry("vip", "HAT", "RARE", 5, false, false, 0) + "]}");
        open("/cosmetics shop");
        assertTrue(run("render").contains("text 139,65 #FFFF5555 500"), "unaffordable price in red");
        run("click 148 54");
        assertTrue(run("render").contains("text 164,159 #FFA0A0A0 Purchase"), "inactive Purchase");
        assertFalse(run("click 180 160").contains("c2s"));
        run("key 256");
        run("click 172 54");
        run("click 196 54");
        assertFalse(run("render").contains("Buy for"));
    }

    @Test
    void filtersToggleAndNarrowTheGrid() {
        open("/cosmetics shop");
        // 60,75 toggles the Balloon type filter on; red alone remains and moves to slot 0, drawn
        // at 140,46.
        run("click 60 75");
        String balloons = run("render");
        assertTrue(balloons.contains("#FFFFFFFF Balloon") && balloons.contains("item minecraft:paper 140,46")
                && !balloons.contains("item minecraft:paper 164,46"), "only the balloon is left");
        run("click 60 172");
        assertTrue(run("render").contains("Nothing to show"), "no legendary balloon");
        // Toggling Balloon off leaves only the rarity filter, under which crown is the single
        // match in slot 0.
        run("click 60 75");
        String legendary = run("render");
        assertTrue(legendary.contains("item minecraft:paper 140,46") && !legendary.contains("item minecraft:paper 164,46"), legendary);
    }

    @Test
    void tooltipsShowTheEntry() {
        run("s2c " + P + "CatalogS2CPayload {\"entries\":[" + entry("crown", "HAT", "LEGENDARY", 100, false, true, 0) + ","
                + entry("old", "HAT", "RARE", 5, true, false, 0) + "," + entry("ltd", "BALLOON", "EPIC", 90, false, true, 4102444800000L) + "]}");
        open("/cosmetics shop");
        assertTrue(run("render 148 54").contains("tooltip 148,54: §6crown | Legendary [#FFAA00] | Hat [gray] | Owned [green] | §7Shiny"));
        assertTrue(run("render 172 54").contains("Price: 5 credits [gold] | You don't have permission [red] | No longer available [red] | §7Shiny"));
        String limited = run("render 196 54");
        assertTrue(limited.contains("Price: 90 credits [red] | Insufficient balance [red] | Available until ")
                && limited.endsWith("| §7Shiny | Click to buy [dark_gray]\n"), limited);
        run("click 82 30");
        assertTrue(run("render 148 54").contains("| Equipped [green] | §7Shiny | Click to unequip [dark_gray]"));
    }

    @Test
    void theWheelScrollsATallGrid() {
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < 56; i++) entries.append(i == 0 ? "" : ",").append(entry("c" + i, "HAT", "COMMON", 1, false, true, 0));
        run("s2c " + P + "CatalogS2CPayload {\"entries\":[" + entries + "]}");
        open("/cosmetics shop");
        String top = run("render");
        // The track runs from y 45 to 247 and the thumb from 45 to 215, 170 px long.
        assertTrue(top.contains("fill 318,45 320,247 #FF000000") && top.contains("fill 318,45 320,215 #FFA0A0A0"), "scrollbar at the top");
        run("scroll 200 100 -1");
        String scrolled = run("render");
        // One wheel notch down lifts the grid 30 px, item row 0 from 46 to 16, and moves the thumb
        // 25 px.
        assertTrue(scrolled.contains("item minecraft:paper 140,16") && scrolled.contains("fill 318,70 320,240 #FFA0A0A0"), scrolled);
        run("scroll 200 100 -5");
        // The thumb stops against the track's bottom: 247 - 170 = 77.
        assertTrue(run("render").contains("fill 318,77 320,247 #FFA0A0A0"), "clamped at the end");
    }

    @Test
    void previewDrawsThePlayerAndTheSelectedCosmetic() {
        open("/cosmetics shop");
        assertTrue(run("render").contains("entity class_746 374,146 size 80.8"));
        run("click 196 54");
        // Escape closes the purchase dialog while red stays selected, so the preview adds its item
        // and name.
        run("key 256");
        String preview = run("render");
        assertTrue(preview.contains("item minecraft:paper -8,-8") && preview.contains("text 365,235 #FFFFFFFF §6red"), preview);
    }

    @Test
    void trinketRendererDrawsAnEquippedHatOnly() {
        // The host's trinket action builds a cosmetic stack carrying the given id and renders it
        // in the head slot; of these four stacks only crown draws anything.
        assertEquals("render item minecraft:paper field_4316 at 0.00,-0.45,0.00 scale 0.625\n", run("trinket crown"));
        assertEquals("", run("trinket red"), "balloons are not drawn");
        assertEquals("", run("trinket"), "a stack without the id");
        assertEquals("", run("trinket ghost"), "an id not in the catalog");
    }
}
