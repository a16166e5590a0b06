/*
 * Lays out the products of ClientShopState.shop as a centred grid of fixed-size cards. Each card
 * is backed by a Hotspot that carries the product's enabled flag. method_25426 rebuilds the grid
 * from the current width. method_25394 paints the cards, their feedback and the latest notice.
 * method_25402 sends a BuyPayload for the first enabled card under the mouse. pressed is set by
 * the click handler and cleared by the release handler.
 */
package dev.calnerix.ashop.client

import dev.calnerix.ashop.client.ui.Hotspot
import dev.calnerix.ashop.client.ui.Paint
import dev.calnerix.ashop.client.ui.Tint
import dev.calnerix.ashop.protocol.BuyPayload
import dev.calnerix.ashop.protocol.ShopProduct
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

/**
 * The products of the current ClientShopState shop as cards in a grid, each one a hotspot; a click
 * on an enabled card asks the server to buy it. The last notice shows at the bottom.
 */
public class ShopScreen : class_437(class_2561.method_43470(ClientShopState.shop?.title ?: "a-compras")) {

    /**
     * Each product is paired with its rectangle, in product order. Layout fills the list, and the
     * drawing and click handlers read it.
     */
    private val cards = ArrayList<Pair<ShopProduct, Hotspot>>()
    /**
     * The card under the last accepted click. Paint.feedback receives it to mark that card, and
     * any mouse release clears it.
     */
    private var pressed: Hotspot? = null

    override fun method_25426() {
        val shop = ClientShopState.shop
        // Without a shop there is nothing to show, as in ChargeScreen.
        if (shop == null) {
            method_25419()
            return
        }
        // Clearing first means a repeated call replaces the grid instead of appending a second
        // copy.
        cards.clear()
        // Columns are computed as (width - 2*MARGIN + GAP) / (CARD_W + GAP), floored at 1. For a
        // width of 480: (480 - 20 + 6) / 156 = 2 columns.
        val cols = ((field_22789 - 2 * MARGIN + GAP) / (CARD_W + GAP)).coerceAtLeast(1)
        // The grid is cols*156 - 6 px wide. With 2 columns that is 306, so left = (480 - 306) / 2
        // = 87, which centres the grid.
        val left = (field_22789 - (cols * (CARD_W + GAP) - GAP)) / 2
        shop.products.forEachIndexed { i, product ->
            val x = left + (i % cols) * (CARD_W + GAP)
            val y = TOP + (i / cols) * (CARD_H + GAP)
            // The product's enabled flag is copied into the Hotspot, which is what the click
            // handler checks.
            cards.add(product to Hotspot(x, y, CARD_W, CARD_H, product.enabled))
        }
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        super.method_25394(context, mouseX, mouseY, delta)
        Paint.centered(context, field_22793, field_22785.getString(), field_22789 / 2, 10, Tint.WHITE)

        for ((product, spot) in cards) {
            context.method_25294(spot.x, spot.y, spot.x + spot.w, spot.y + spot.h, CARD_BG)
            context.method_49601(spot.x, spot.y, spot.w, spot.h, Tint.OUTLINE)
            Paint.drawIcon(context, product.icon, spot.x + 14, spot.y + 14, 1)
            // Text starts 28 px into the card and gets spot.w - 32 = 118 px, which leaves room for
            // the icon at the left. The name is ellipsized to that width.
            val textX = spot.x + 28
            val textW = spot.w - 32
            context.method_51433(field_22793, Paint.ellipsize(field_22793, product.name, textW), textX, spot.y + 5, Tint.WHITE, true)
            context.method_51433(field_22793, product.price, textX, spot.y + 16,
                if (product.enabled) Tint.GREEN_PRICE else Tint.GRAY_DISABLED, true)
            // The description wraps to spot.w - 8 = 142 px and is clamped to DESCRIPTION_LINES.
            // Its lines fall at y+30, y+40 and y+50, which keeps them inside the 64 px card.
            Paint.wrapClamped(field_22793, product.description, spot.w - 8, DESCRIPTION_LINES).forEachIndexed { i, line ->
                context.method_51433(field_22793, line, spot.x + 4, spot.y + 30 + i * 10, Tint.BODY, true)
            }
            Paint.feedback(context, spot, spot.contains(mouseX.toDouble(), mouseY.toDouble()), spot == pressed)
        }

        // Without a notice, drawing ends here, because nothing follows the notice line.
        val notice = ClientShopState.notice ?: return
        // The notice is centred 16 px above the bottom edge. Errors use NOTICE_ERROR; any other
        // notice is white.
        Paint.centered(context, field_22793, notice.text, field_22789 / 2, field_22790 - 16,
            if (notice.error) NOTICE_ERROR else Tint.WHITE)
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // Other widgets get the click first. Only when they decline are the cards checked.
        if (super.method_25402(mouseX, mouseY, button)) return true
        // Cards are separated by GAP, so at most one card contains the point. A click outside
        // every card returns false.
        val (product, spot) = cards.firstOrNull { it.second.contains(mouseX, mouseY) } ?: return false
        // A disabled product takes no click.
        if (!spot.enabled) return false
        pressed = spot
        // When the server cannot receive BuyPayload, the card still shows as pressed and the click
        // is consumed, but nothing is sent.
        if (ClientPlayNetworking.canSend(BuyPayload.ID)) {
            ClientPlayNetworking.send(BuyPayload(product.id))
        }
        return true
    }

    override fun method_25406(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // Clearing pressed on any release, wherever the mouse is, keeps a card from staying
        // pressed after a drag away from it.
        pressed = null
        return super.method_25406(mouseX, mouseY, button)
    }

    override fun method_25421(): Boolean = false

    private companion object {
        const val CARD_W = 150
        const val CARD_H = 64
        const val GAP = 6
        const val MARGIN = 10
        const val TOP = 26
        const val DESCRIPTION_LINES = 3
        /**
         * The literal exceeds Int.MAX_VALUE, so it is a Long that toInt narrows while keeping the
         * same 32 bits.
         */
        const val CARD_BG = 0xE0101820.toInt()
        const val NOTICE_ERROR = 0xFF5555
    }
}
