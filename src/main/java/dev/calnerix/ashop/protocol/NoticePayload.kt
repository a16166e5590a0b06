/*
 * Carries a severity and text from server to client; the codec writes the severity's enum name,
 * then the text, and reads them back in that order.
 */
package dev.calnerix.ashop.protocol

import net.minecraft.class_2540
import net.minecraft.class_8710
import net.minecraft.class_9139

public enum class NoticeSeverity { INFO, ERROR }

/** Server to client: a message for the shop screen. */
public data class NoticePayload(val severity: NoticeSeverity, val text: String) : class_8710 {

    override fun method_56479(): class_8710.class_9154<NoticePayload> = ID

    public companion object {
        @JvmField
        public val ID: class_8710.class_9154<NoticePayload> = class_8710.class_9154(AShopPayloads.id("notice"))

        @JvmField
        public val CODEC: class_9139<class_2540, NoticePayload> = class_8710.method_56484(
            { payload, buf ->
                buf.method_10814(payload.severity.name)
                buf.method_10814(payload.text)
            },
            { buf -> NoticePayload(NoticeSeverity.valueOf(buf.method_19772()), buf.method_19772()) }
        )
    }
}
