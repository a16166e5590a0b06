package dev.calnerix.ashop.client

import dev.calnerix.ashop.protocol.Charge
import dev.calnerix.ashop.protocol.ChargeLabels
import dev.calnerix.ashop.protocol.ChargeStatus
import dev.calnerix.ashop.protocol.ShopPayload
import net.minecraft.class_310

/**
 * What the server last sent: the shop, the current charge with its labels and status, and the last
 * notice. Written and read on the client thread.
 */
public object ClientShopState {

    public class Notice(public val error: Boolean, public val text: String)

    public var shop: ShopPayload? = null
        private set
    public var charge: Charge? = null
        private set
    public var chargeLabels: ChargeLabels? = null
        private set
    public var status: ChargeStatus? = null
        private set
    public var notice: Notice? = null
        private set

    public fun onShop(client: class_310, payload: ShopPayload) {
        shop = payload
        client.method_1507(ShopScreen())
    }

    /** A new charge drops the status of the previous one. */
    public fun onCharge(client: class_310, charge: Charge, labels: ChargeLabels?) {
        this.charge = charge
        chargeLabels = labels
        status = null
        client.method_1507(ChargeScreen())
    }

    public fun onStatus(status: ChargeStatus) {
        this.status = status
    }

    public fun onNotice(error: Boolean, text: String) {
        notice = Notice(error, text)
    }

    public fun clear() {
        shop = null
        charge = null
        chargeLabels = null
        status = null
        notice = null
    }
}
