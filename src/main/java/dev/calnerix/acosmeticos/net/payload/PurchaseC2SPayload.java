/*
 * Client-to-server purchase request carrying only the cosmetic id. The codec writes and reads that
 * single string. ClientNetworking.requestPurchase builds it and sends it only when the server
 * accepts this ID.
 */
package dev.calnerix.acosmeticos.net.payload;

import dev.calnerix.acosmeticos.ACosmetics;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Cliente → servidor: comprar um cosmético; o servidor valida preço e saldo. */
public record PurchaseC2SPayload(String cosmeticId) implements class_8710 {
    public static final class_8710.class_9154<PurchaseC2SPayload> ID = new class_8710.class_9154<>(ACosmetics.id("purchase"));
    public static final class_9139<class_2540, PurchaseC2SPayload> CODEC = class_8710.method_56484(
            (payload, buf) -> buf.method_10814(payload.cosmeticId()), buf -> new PurchaseC2SPayload(buf.method_19772()));

    @Override
    public class_8710.class_9154<PurchaseC2SPayload> method_56479() {
        return ID;
    }
}
