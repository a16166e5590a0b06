/*
 * Names the ashop namespace and registers the protocol's payload types: four server-to-client and
 * two client-to-server. It also supplies the buffer helpers that the payload codecs call in
 * matching write/read pairs.
 */
package dev.calnerix.ashop.protocol

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.class_2540
import net.minecraft.class_2960

/**
 * Payload types of the A Compras protocol, ids "ashop:<name>", and the buffer helpers their codecs
 * share.
 */
public object AShopPayloads {

    public const val NAMESPACE: String = "ashop"

    /**
     * Every payload ID in this protocol is built here, so all of them share the "ashop" namespace.
     */
    public fun id(path: String): class_2960 = class_2960.method_60655(NAMESPACE, path)

    /**
     * Each ID is paired with its CODEC for one direction. A payload type must be registered before
     * it can be encoded or decoded.
     */
    public fun registerTypes() {
        PayloadTypeRegistry.playS2C().register(ShopPayload.ID, ShopPayload.CODEC)
        PayloadTypeRegistry.playS2C().register(ChargePayload.ID, ChargePayload.CODEC)
        PayloadTypeRegistry.playS2C().register(StatusPayload.ID, StatusPayload.CODEC)
        PayloadTypeRegistry.playS2C().register(NoticePayload.ID, NoticePayload.CODEC)
        PayloadTypeRegistry.playC2S().register(HelloPayload.ID, HelloPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(BuyPayload.ID, BuyPayload.CODEC)
    }

    /** A presence flag, then the string when present. */
    internal fun writeNullable(buf: class_2540, value: String?) {
        // The flag goes first so the reader knows whether a string follows. A null value writes
        // only false, and readNullable then returns null without reading a string.
        buf.writeBoolean(value != null)
        if (value != null) buf.method_10814(value)
    }

    internal fun readNullable(buf: class_2540): String? = if (buf.readBoolean()) buf.method_19772() else null

    /**
     * The count precedes the strings, so an empty list writes just 0.
     */
    internal fun writeList(buf: class_2540, values: List<String>) {
        buf.method_10804(values.size)
        values.forEach { buf.method_10814(it) }
    }

    /**
     * List(n) calls its initializer for each index in order, so the strings come back in the order
     * writeList wrote them.
     */
    internal fun readList(buf: class_2540): List<String> = List(buf.method_10816()) { buf.method_19772() }
}
