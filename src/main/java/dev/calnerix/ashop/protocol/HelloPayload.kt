package dev.calnerix.ashop.protocol

import net.minecraft.class_2540
import net.minecraft.class_8710
import net.minecraft.class_9139

/** Client to server, on join: the protocol version the client speaks. */
public data class HelloPayload(val protocol: Int) : class_8710 {

    override fun method_56479(): class_8710.class_9154<HelloPayload> = ID

    public companion object {
        @JvmField
        public val ID: class_8710.class_9154<HelloPayload> = class_8710.class_9154(AShopPayloads.id("hello"))

        @JvmField
        public val CODEC: class_9139<class_2540, HelloPayload> = class_8710.method_56484(
            { payload, buf -> buf.method_10804(payload.protocol) },
            { buf -> HelloPayload(buf.method_10816()) }
        )
    }
}

/** Client to server: buy the product with this id; the server answers with a charge or a notice. */
public data class BuyPayload(val productId: String) : class_8710 {

    override fun method_56479(): class_8710.class_9154<BuyPayload> = ID

    public companion object {
        @JvmField
        public val ID: class_8710.class_9154<BuyPayload> = class_8710.class_9154(AShopPayloads.id("buy"))

        @JvmField
        public val CODEC: class_9139<class_2540, BuyPayload> = class_8710.method_56484(
            { payload, buf -> buf.method_10814(payload.productId) },
            { buf -> BuyPayload(buf.method_19772()) }
        )
    }
}
