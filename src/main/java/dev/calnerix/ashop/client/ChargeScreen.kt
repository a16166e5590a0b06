/*
 * Shows the charge held in ClientShopState. method_25426 lays out an optional action button chosen
 * by the charge kind, plus a close button. method_25394 draws the product name, the amount, then
 * either the STRIPE hint or the PIX QR grid, then the status line. Both methods read
 * ClientShopState again on each call. Drawn text therefore follows status updates as they arrive,
 * while the buttons reflect only the charge present when method_25426 ran.
 */
package dev.calnerix.ashop.client

import dev.calnerix.ashop.client.ui.Tint
import dev.calnerix.ashop.protocol.ChargeKind
import java.net.URI
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437

public class ChargeScreen : class_437(class_2561.method_43470("a-compras")) {

    /**
     * The layout is built from the bottom edge, with every button BTN_W wide and centred. For
     * example, field_22789 480 and field_22790 240 give x 120, closeY 210 and actionY 184. With no
     * charge it calls method_25419 and adds no buttons.
     */
    override fun method_25426() {
        val charge = ClientShopState.charge
        if (charge == null) {
            method_25419()
            return
        }
        val labels = ClientShopState.chargeLabels
        val x = (field_22789 - BTN_W) / 2
        val closeY = field_22790 - 30
        val actionY = closeY - 26

        when (charge.kind) {
            ChargeKind.STRIPE -> {
                val url = charge.url
                // The action button appears only when the field it needs is non-null: url for
                // STRIPE, copyPaste for PIX. The close button below is added in every case.
                if (url != null) {
                    method_37063(
                        class_4185.method_46430(
                            class_2561.method_43470(
                                orDefault(labels?.openBrowser, "Abrir pagamento no navegador")
                            )
                        ) { openUrl(url) }
                            .method_46434(x, actionY, BTN_W, 20)
                            .method_46431()
                    )
                }
            }
            ChargeKind.PIX -> {
                val copyPaste = charge.copyPaste
                if (copyPaste != null) {
                    method_37063(
                        class_4185.method_46430(
                            class_2561.method_43470(orDefault(labels?.copyPix, "Copiar código PIX"))
                        ) { field_22787?.field_1774?.method_1455(copyPaste) }
                            .method_46434(x, actionY, BTN_W, 20)
                            .method_46431()
                    )
                }
            }
        }
        method_37063(
            class_4185.method_46430(class_2561.method_43470(orDefault(labels?.close, "Fechar"))) { method_25419() }
                .method_46434(x, closeY, BTN_W, 20)
                .method_46431()
        )
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        method_25420(context, mouseX, mouseY, delta)
        super.method_25394(context, mouseX, mouseY, delta)

        // The charge is re-read on each call, so if it has become null, only the background and
        // widgets drawn by super are shown.
        val charge = ClientShopState.charge ?: return
        val labels = ClientShopState.chargeLabels

        context.method_27534(
            field_22793, class_2561.method_43470(charge.productName), field_22789 / 2, 12, Tint.WHITE
        )
        context.method_27534(
            field_22793, class_2561.method_43470(charge.amountFormatted), field_22789 / 2, 26, 0xFFD700
        )

        when (charge.kind) {
            ChargeKind.STRIPE -> context.method_27534(
                field_22793,
                class_2561.method_43470(
                    orDefault(labels?.stripeHint, "Clique no botão para pagar no navegador.")
                ),
                field_22789 / 2, 90, 0xAAAAAA
            )
            ChargeKind.PIX -> {
                val qr = charge.qrPixels
                // A positive qrSize is also what keeps drawQr from dividing by zero.
                if (qr != null && charge.qrSize > 0) drawQr(context, charge.qrSize, qr)
            }
        }

        // Server status text takes priority over the awaiting label. A null status passes a null
        // state, so statusColor falls through to its else value.
        val status = ClientShopState.status
        context.method_27534(
            field_22793,
            class_2561.method_43470(status?.text ?: orDefault(labels?.awaiting, "Aguardando pagamento…")),
            field_22789 / 2, field_22790 - 56, statusColor(status?.state)
        )
    }

    /**
     * The height left for the grid is never below size, so the division gives at least 1, and the
     * scale is then clamped to 1..3. For example, height 250 and size 33 give available 120 and
     * scale 3, so the grid is 99 px. Height 100 is raised to 33, giving scale 1.
     */
    private fun drawQr(graphics: class_332, size: Int, bits: ByteArray) {
        val available = (field_22790 - 130).coerceAtLeast(size)
        val scale = (available / size).coerceIn(1, 3)
        val dim = size * scale
        val ox = (field_22789 - dim) / 2
        val oy = 42
        graphics.method_25294(ox - MARGIN, oy - MARGIN, ox + dim + MARGIN, oy + dim + MARGIN, ARGB_WHITE)
        // Modules are packed row by row, one bit each, most significant bit first
        for (y in 0 until size) {
            for (px in 0 until size) {
                val idx = y * size + px
                // Bit idx sits in byte idx/8 under mask 0x80 >> (idx mod 8). For example, size 21
                // and module (3,1) give idx 24, byte 3, mask 0x80. Modules past the end of bits
                // are left unset.
                val byteIdx = idx ushr 3
                if (byteIdx >= bits.size) continue
                val set = (bits[byteIdx].toInt() and (0x80 ushr (idx and 7))) != 0
                if (set) {
                    val sx = ox + px * scale
                    val sy = oy + y * scale
                    graphics.method_25294(sx, sy, sx + scale, sy + scale, ARGB_BLACK)
                }
            }
        }
    }

    /**
     * Only http and https URIs reach method_673. A missing scheme fails both checks, and malformed
     * input that makes URI.create throw is swallowed, so the click then does nothing.
     */
    private fun openUrl(url: String) {
        try {
            val uri = URI.create(url)
            val scheme = uri.scheme?.lowercase()
            if (scheme != "http" && scheme != "https") return
            class_156.method_668().method_673(uri)
        } catch (e: Exception) {
        }
    }

    /**
     * Matching is exact and case-sensitive, so null or any unlisted state gets the last value.
     */
    private fun statusColor(state: String?): Int = when (state) {
        "PAID", "DELIVERED" -> 0x55FF55
        "FAILED", "EXPIRED", "CANCELLED" -> 0xFF5555
        else -> 0xFFFF55
    }

    override fun method_25421(): Boolean = false

    private companion object {
        const val BTN_W = 240
        const val MARGIN = 4
        const val ARGB_WHITE = 0xFFFFFFFF.toInt()
        const val ARGB_BLACK = 0xFF000000.toInt()

        /**
         * Null, empty and whitespace-only labels all fall back to the built-in text, so a server
         * label can never leave a button or line blank.
         */
        fun orDefault(value: String?, default: String): String = value?.takeIf { it.isNotBlank() } ?: default
    }
}
