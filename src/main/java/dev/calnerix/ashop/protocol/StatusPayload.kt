package dev.calnerix.ashop.protocol

import net.minecraft.class_2540
import net.minecraft.class_8710
import net.minecraft.class_9139

/** State of the current charge (e.g. PENDING, PAID, EXPIRED) and the line to show for it. */
public data class ChargeStatus(val state: String, val text: String?)

/** Server to client: the current charge changed state. */
public data class StatusPayload(val status: ChargeStatus) : class_8710 {

    override fun method_56479(): class_8710.class_9154<StatusPayload> = ID

    public companion object {
        @JvmField
        public val ID: class_8710.class_9154<StatusPayload> = class_8710.class_9154(AShopPayloads.id("status"))

        @JvmField
        public val CODEC: class_9139<class_2540, StatusPayload> = class_8710.method_56484(
            { payload, buf ->
                buf.method_10814(payload.status.state)
                AShopPayloads.writeNullable(buf, payload.status.text)
            },
            { buf -> StatusPayload(ChargeStatus(buf.method_19772(), AShopPayloads.readNullable(buf))) }
        )
    }
}
