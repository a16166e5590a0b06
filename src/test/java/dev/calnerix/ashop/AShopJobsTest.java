/*
 * Runs the shop client through the host: each test rejoins, which must greet the server with
 * protocol 4, then sends shop, notice, charge and status payloads as JSON and checks render logs,
 * clicks, opened URIs and clipboard writes. The last test calls the text helpers directly with the
 * host's text renderer.
 */
package dev.calnerix.ashop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.calnerix.ashop.client.ChargeScreen;
import dev.calnerix.ashop.client.ui.Paint;
import host.GameClient;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_327;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The shop client jobs through the host; cards are 150x64 from 87,26, the charge buttons at y 214 and 240. */
class AShopJobsTest {
    /**
     * Includes the s2c action word, so this prefix plus a payload is a whole host line.
     */
    private static final String P = "s2c dev.calnerix.ashop.protocol.";
    /**
     * One enabled product with an item icon and a long name and description, and one disabled
     * product whose texture icon the host reports as missing.
     */
    private static final String SHOP = P + "ShopPayload {\"title\":\"Loja\",\"products\":["
            + "{\"id\":\"vip\",\"name\":\"VIP mensal com beneficios\",\"price\":\"R$ 19,90\",\"description\":[\"Acesso a todas as areas exclusivas por trinta dias\"],\"icon\":\"minecraft:paper\",\"enabled\":true},"
            + "{\"id\":\"kit\",\"name\":\"Kit\",\"price\":\"R$ 5,00\",\"description\":[\"Esgotado\"],\"icon\":\"ashop:kit.png\",\"enabled\":false}]}";

    static String run(String action) {
        return GameClient.run(action);
    }

    /**
     * extra is spliced raw into the charge object, and labels is a raw JSON object or the literal
     * null.
     */
    static String charge(String kind, String extra, String labels) {
        return P + "ChargePayload {\"charge\":{\"kind\":\"" + kind + "\",\"productName\":\"VIP\",\"amountFormatted\":\"R$ 19,90\"," + extra + "},\"labels\":" + labels + "}";
    }

    @BeforeEach
    void join() {
        run("disconnect");
        class_310.method_1551().method_1507(null);
        assertTrue(run("join").contains("c2s ashop:hello HelloPayload(protocol=4)"));
    }

    @Test
    void shopScreenShowsProductsAndBuysEnabledOnes() {
        assertTrue(run(SHOP).contains("screen opened: ShopScreen \"Loja\""));
        String render = run("render 100 40");
        assertTrue(render.contains("item minecraft:paper -8,-8\ntext 115,31 #00FFFFFF VIP mensal com b...\ntext 115,42 #004EE986 R$ 19,90\n"
                + "text 91,56 #00C7C7C7 Acesso a todas as areas\ntext 91,66 #00C7C7C7 exclusivas por trinta\ntext 91,76 #00C7C7C7 dias\nfill 87,26 237,90 #33FFFFFF"), render);
        // The second card starts 6 px after the first: 87 + 150 + 6 = 243.
        assertTrue(render.contains("texture MISSING ashop:kit.png -8,-8 16x16") && render.contains("text 271,42 #007A8C99 R$ 5,00")
                && render.contains("fill 243,26 393,90 #99182838"), "the disabled card");
        assertEquals("click ignored\n", run("click 300 40"));
        assertEquals("c2s ashop:buy BuyPayload(productId=vip)\nclick handled\n", run("click 200 40"));
        // With the mouse away, the clicked card keeps a pressed fill.
        assertTrue(run("render 0 0").contains("fill 87,26 237,90 #40000000"), "pressed");
        run(P + "NoticePayload {\"severity\":\"ERROR\",\"text\":\"Recusado\"}");
        assertTrue(run("render 0 0").contains("text 216,254 #00FF5555 Recusado"));
        run(P + "NoticePayload {\"severity\":\"INFO\",\"text\":\"Ok\"}");
        assertTrue(run("render 0 0").contains("text 234,254 #00FFFFFF Ok"));
    }

    @Test
    void stripeChargeOpensHttpUrlsOnlyAndCloses() {
        assertTrue(run(charge("STRIPE", "\"url\":\"https://pay.example/c/1\",\"qrSize\":0", "null")).contains("screen opened: ChargeScreen"));
        String render = run("render 0 0");
        assertTrue(render.contains("text 231,12 #00FFFFFF VIP\ntext 216,26 #00FFD700 R$ 19,90\ntext 120,90 #00AAAAAA Clique no botão para pagar no navegador."), render);
        // The buttons sit at y 214 and 240, so y 220 hits the first, which opens the URL, and y
        // 245 the second, which closes the screen.
        assertEquals("open URI: https://pay.example/c/1\nclick handled\n", run("click 240 220"));
        assertEquals("screen closed: ChargeScreen\nclick handled\n", run("click 240 245"));
        run(charge("STRIPE", "\"url\":\"file:///etc/passwd\",\"qrSize\":0", "null"));
        // A new charge reopens the screen; its file URL is not opened, so the click prints no URI
        // line.
        assertEquals("click handled\n", run("click 240 220"));
    }

    @Test
    void pixChargeDrawsTheQrAndCopiesTheCode() {
        run(charge("PIX", "\"copyPaste\":\"000201PIX\",\"qrSize\":4,\"qrPixels\":[-112,96]", "{\"copyPix\":\"Copiar\"}"));
        String render = run("render 0 0");
        // A 4-module code: a 20 px white square, with each dark module a 3 px square filled black.
        assertTrue(render.contains("fill 230,38 250,58 #FFFFFFFF\nfill 234,42 237,45 #FF000000\nfill 243,42 246,45 #FF000000\n"
                + "fill 237,48 240,51 #FF000000\nfill 240,48 243,51 #FF000000\ntext"), render);
        assertTrue(render.contains("text 222,220 #FFFFFFFF Copiar"));
        assertEquals("clipboard: 000201PIX\nclick handled\n", run("click 240 220"));
    }

    @Test
    void statusLineFollowsTheStateAndANewChargeDropsIt() {
        run(charge("STRIPE", "\"url\":\"https://pay.example\",\"qrSize\":0", "{\"awaiting\":\"Esperando\"}"));
        // The awaiting label from the charge's labels replaces the default status line.
        assertTrue(run("render 0 0").contains("#00FFFF55 Esperando"));
        run(P + "StatusPayload {\"status\":{\"state\":\"PAID\",\"text\":\"Pago\"}}");
        assertTrue(run("render 0 0").contains("#0055FF55 Pago"));
        run(P + "StatusPayload {\"status\":{\"state\":\"EXPIRED\",\"text\":\"Expirou\"}}");
        assertTrue(run("render 0 0").contains("#00FF5555 Expirou"));
        run(charge("STRIPE", "\"url\":\"https://pay.example\",\"qrSize\":0", "null"));
        // Labels are null here, so the status line is back to its default text.
        assertTrue(run("render 0 0").contains("#00FFFF55 Aguardando pagamento…"));
    }

    @Test
    void disconnectClearsTheStateSoAChargeScreenClosesItself() {
        run(charge("PIX", "\"copyPaste\":\"x\",\"qrSize\":0", "null"));
        run("disconnect");
        // The charge was dropped on disconnect, so the screen clears itself as it opens and no
        // screen is left.
        class_310.method_1551().method_1507(new ChargeScreen());
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void paintCutsAndWraps() {
        class_327 tr = new class_327();
        assertEquals("ab...", Paint.INSTANCE.ellipsize(tr, "abcdefgh", 30));
        assertEquals("abc", Paint.INSTANCE.ellipsize(tr, "abc", 30));
        assertEquals("", Paint.INSTANCE.ellipsize(tr, "abcdefgh", 10));
        // An empty input line stays an empty line, and a word wider than the limit gets a line of
        // its own unbroken.
        assertEquals(List.of("aa bb", "cc", "", "longwordhere", "x"), Paint.INSTANCE.wrap(tr, List.of("aa bb cc", "", "longwordhere x"), 30));
        assertEquals(List.of("aa bb", "cc dd"), Paint.INSTANCE.wrapClamped(tr, List.of("aa bb cc dd ee"), 30, 2));
        assertEquals(List.of("aa bb", "cc..."), Paint.INSTANCE.wrapClamped(tr, List.of("aa bb cccccccc d"), 30, 2));
        // A limit of zero lines gives an empty list.
        assertEquals(List.of(), Paint.INSTANCE.wrapClamped(tr, List.of("a", "b"), 30, 0));
    }
}
