package dev.calnerix.ashop.protocol

import net.minecraft.class_2540
import net.minecraft.class_8710
import net.minecraft.class_9139

public enum class ChargeKind { STRIPE, PIX }

/**
 * A charge to pay: STRIPE carries the checkout url; PIX carries the copy-and-paste code and the QR
 * code as a qrSize x qrSize bitmap, one bit a module, row by row, most significant bit first.
 */
public data class Charge(
    val kind: ChargeKind,
    val productName: String,
    val amountFormatted: String,
    val url: String?,
    val copyPaste: String?,
    val qrSize: Int,
    val qrPixels: ByteArray?,
)

/** Texts the server may give for ChargeScreen; a null or blank one falls back to the built-in text. */
public data class ChargeLabels(
    val openBrowser: String?,
    val copyPix: String?,
    val close: String?,
    val stripeHint: String?,
    val awaiting: String?,
)

/** Server to client: a charge to show, with its labels. */
public data class ChargePayload(val charge: Charge, val labels: ChargeLabels?) : class_8710 {

    override fun method_56479(): class_8710.class_9154<ChargePayload> = ID

    public companion object {
        @JvmField
        public val ID: class_8710.class_9154<ChargePayload> = class_8710.class_9154(AShopPayloads.id("charge"))

        @JvmField
        public val CODEC: class_9139<class_2540, ChargePayload> = class_8710.method_56484(
            { payload, buf ->
                val charge = payload.charge
                buf.method_10814(charge.kind.name)
                buf.method_10814(charge.productName)
                buf.method_10814(charge.amountFormatted)
                AShopPayloads.writeNullable(buf, charge.url)
                AShopPayloads.writeNullable(buf, charge.copyPaste)
                buf.method_10804(charge.qrSize)
                buf.writeBoolean(charge.qrPixels != null)
                charge.qrPixels?.let { buf.method_10813(it) }
                val labels = payload.labels
                buf.writeBoolean(labels != null)
                if (labels != null) {
                    listOf(labels.openBrowser, labels.copyPix, labels.close, labels.stripeHint, labels.awaiting)
                        .forEach { AShopPayloads.writeNullable(buf, it) }
                }
            },
            { buf ->
                val charge = Charge(
                    ChargeKind.valueOf(buf.method_19772()), buf.method_19772(), buf.method_19772(),
                    AShopPayloads.readNullable(buf), AShopPayloads.readNullable(buf), buf.method_10816(),
                    if (buf.readBoolean()) buf.method_10795() else null
                )
                val labels = if (buf.readBoolean()) {
                    ChargeLabels(
                        AShopPayloads.readNullable(buf), AShopPayloads.readNullable(buf), AShopPayloads.readNullable(buf),
                        AShopPayloads.readNullable(buf), AShopPayloads.readNullable(buf)
                    )
                } else null
                ChargePayload(charge, labels)
            }
        )
    }
}
