/*
 * Tests a tablet list widget through the host client: each case opens an example screen with a
 * selected label and a label list, replays host actions, and matches the printed draw and input
 * log.
 */
package com.velveno.avalontablet;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameClient;
import host.TabletListExample;
import java.util.List;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

/** The list in the example screen: 150x100 at 20,30, rows of 27 px, so five rows overflow by 39 px. */
class TabletListWidgetTest {

    /**
     * The tick runs before the screen is set and its output is dropped; each host run clears the
     * shared buffer first, so only the listed actions' output is returned.
     */
    static String show(String selected, List<String> labels, String... actions) {
        GameClient.run("tick");
        class_310.method_1551().method_1507(new TabletListExample(selected, labels));
        StringBuilder out = new StringBuilder();
        for (String action : actions) out.append(GameClient.run(action));
        return out.toString();
    }

    @Test
    void buttonsDrawTheirTexturesAndClicksRunTheirActions() {
        String out = show("Mail", List.of("Home", "Mail", "Maps", "Bank", "Shop"), "render 40 40", "click 40 70");
        // Rows start at y 30 with a 27 px pitch (25 px buttons), so the mouse at 40,40 is over
        // Home, which gets the hover texture.
        assertTrue(out.contains("texture avalontablet:textures/gui/tablet_list_button_hover.png 27,30 134x25\ntext 35,38 #FFFFFFFF Home"), out);
        assertTrue(out.contains("texture avalontablet:textures/gui/tablet_list_button_enabled.png 27,57 134x25\ntext 35,65 #FFFFFFFF Mail"), out);
        assertTrue(out.contains("texture avalontablet:textures/gui/tablet_list_button_disabled.png 27,84 134x25\ntext 35,92 #FFFFFFFF Maps\nfill 149,92 157,93"),
                "Maps is not selected and its arrow points down");
        assertTrue(out.contains("fill 149,65 150,73 #FFFFFFFF"), "Mail's arrow points right");
        assertFalse(out.contains("MISSING"));
        // The click at y 70 falls in Mail's row, which spans y 57 to 81.
        assertTrue(out.endsWith("action: Mail\nclick handled\n"), out);
    }

    @Test
    void scrollbarFollowsTheScrollAndEmptySelectionEnablesAll() {
        List<String> five = List.of("Home", "Mail", "Maps", "Bank", "Shop");
        String top = show("", five, "render 0 0");
        assertTrue(top.contains("fill 171,30 173,130 #FF1A2E3D\nfill 171,30 173,103 #FF768FA4"), "a 73 px thumb on a 100 px track: " + top);
        assertFalse(top.contains("button_disabled"), "an empty selection keeps every button enabled");
        // Scrolling far past the end leaves the 73 px thumb against the track's bottom: 130 - 73 =
        // 57.
        assertTrue(show("", five, "scroll 40 40 -10", "render 0 0").contains("fill 171,57 173,130 #FF768FA4"), "clamped at the end");
        assertFalse(show("Home", List.of("Home", "Mail"), "render 0 0").contains("#FF1A2E3D"), "no bar without overflow");
    }
}
