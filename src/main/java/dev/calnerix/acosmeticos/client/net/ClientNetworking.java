/*
 * Connects the cosmetics protocol on the client. The three sync payloads are passed to
 * ClientCosmeticCache.update, and each receiver defers that call with ctx.client().execute. A
 * disconnect clears the cache. The request methods each wrap their argument in a client-to-server
 * payload and route it through send. send drops the payload when the server has not declared it
 * can receive that ID.
 */
package dev.calnerix.acosmeticos.client.net;

import dev.calnerix.acosmeticos.client.ClientCosmeticCache;
import dev.calnerix.acosmeticos.cosmetic.CosmeticType;
import dev.calnerix.acosmeticos.net.payload.BalanceS2CPayload;
import dev.calnerix.acosmeticos.net.payload.CatalogS2CPayload;
import dev.calnerix.acosmeticos.net.payload.EquipC2SPayload;
import dev.calnerix.acosmeticos.net.payload.OpenShopC2SPayload;
import dev.calnerix.acosmeticos.net.payload.OwnershipS2CPayload;
import dev.calnerix.acosmeticos.net.payload.PurchaseC2SPayload;
import dev.calnerix.acosmeticos.net.payload.UnequipC2SPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;

/**
 * Receptores das sincronizações do servidor (aplicadas no {@link ClientCosmeticCache} na thread
 * do cliente) e os pedidos do cliente.
 */
@Environment(EnvType.CLIENT)
public final class ClientNetworking {

    private ClientNetworking() {}

    /**
     * Registers global receivers plus a disconnect listener, so it is meant to be called once,
     * from ACosmeticsClient.
     */
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(CatalogS2CPayload.ID,
                (payload, ctx) -> ctx.client().execute(() -> ClientCosmeticCache.update(payload)));
        ClientPlayNetworking.registerGlobalReceiver(BalanceS2CPayload.ID,
                (payload, ctx) -> ctx.client().execute(() -> ClientCosmeticCache.update(payload)));
        ClientPlayNetworking.registerGlobalReceiver(OwnershipS2CPayload.ID,
                (payload, ctx) -> ctx.client().execute(() -> ClientCosmeticCache.update(payload)));

        // Dados de um servidor não passam para a próxima sessão.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientCosmeticCache.clear());
    }

    public static void requestOpenShop() {
        send(new OpenShopC2SPayload());
    }

    public static void requestEquip(String cosmeticId) {
        send(new EquipC2SPayload(cosmeticId));
    }

    /**
     * Unequip names a CosmeticType rather than a cosmetic id, because each type has exactly one
     * equipped slot.
     */
    public static void requestUnequip(CosmeticType type) {
        send(new UnequipC2SPayload(type));
    }

    public static void requestPurchase(String cosmeticId) {
        send(new PurchaseC2SPayload(cosmeticId));
    }

    /** Só envia quando o servidor aceita o payload, como o Hello da loja. */
    private static void send(class_8710 payload) {
        // On a server that does not accept this payload ID, every request method does nothing. For
        // example, requestPurchase returns without sending anything and gives no error.
        if (ClientPlayNetworking.canSend(payload.method_56479())) {
            ClientPlayNetworking.send(payload);
        }
    }
}
