/*
 * Wires up the client side of the ashop payload protocol. It registers the payload types only when
 * no mod with id "ashop" is loaded, and installs receivers that pass each shop, charge, status and
 * notice payload to ClientShopState. On joining a server it sends a HelloPayload if the server
 * accepts that id, and on disconnect it calls ClientShopState.clear.
 */
package dev.calnerix.ashop.client

import dev.calnerix.ashop.protocol.AShopPayloads
import dev.calnerix.ashop.protocol.ChargePayload
import dev.calnerix.ashop.protocol.HelloPayload
import dev.calnerix.ashop.protocol.NoticePayload
import dev.calnerix.ashop.protocol.NoticeSeverity
import dev.calnerix.ashop.protocol.ShopPayload
import dev.calnerix.ashop.protocol.StatusPayload
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.loader.api.FabricLoader

public class AShopClient
    : ClientModInitializer {

    override fun onInitializeClient() {
        // The server-side mod registers the payload types itself when present
        if (!FabricLoader.getInstance().isModLoaded("ashop")) {
            AShopPayloads.registerTypes()
        }

        // Each receiver hands its payload's fields to ClientShopState inside ctx.client().execute
        // rather than calling it directly.
        ClientPlayNetworking.registerGlobalReceiver(ShopPayload.ID) { payload, ctx ->
            ctx.client().execute { ClientShopState.onShop(ctx.client(), payload) }
        }
        ClientPlayNetworking.registerGlobalReceiver(ChargePayload.ID) { payload, ctx ->
            ctx.client().execute { ClientShopState.onCharge(ctx.client(), payload.charge, payload.labels) }
        }
        ClientPlayNetworking.registerGlobalReceiver(StatusPayload.ID) { payload, ctx ->
            ctx.client().execute { ClientShopState.onStatus(payload.status) }
        }
        ClientPlayNetworking.registerGlobalReceiver(NoticePayload.ID) { payload, ctx ->
            ctx.client().execute { ClientShopState.onNotice(payload.severity == NoticeSeverity.ERROR, payload.text) }
        }

        ClientPlayConnectionEvents.JOIN.register { _, _, _ ->
            if (ClientPlayNetworking.canSend(HelloPayload.ID)) {
                ClientPlayNetworking.send(HelloPayload(4))
            }
        }

        // This is the only place where ClientShopState.clear is called, and it runs once per
        // disconnect.
        ClientPlayConnectionEvents.DISCONNECT.register { _, _ -> ClientShopState.clear() }
    }
}
