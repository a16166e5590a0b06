/*
 * An empty client-to-server signal. The codec writes nothing and reads nothing except to create a
 * fresh payload, so only its ID carries meaning. ClientNetworking.requestOpenShop sends it.
 */
package dev.calnerix.acosmeticos.net.payload;

import dev.calnerix.acosmeticos.ACosmetics;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Cliente → servidor: a tela abriu; o servidor responde com catálogo, saldos e posse. */
public record OpenShopC2SPayload() implements class_8710 {
    public static final class_8710.class_9154<OpenShopC2SPayload> ID = new class_8710.class_9154<>(ACosmetics.id("open_shop"));
    public static final class_9139<class_2540, OpenShopC2SPayload> CODEC = class_8710.method_56484((payload, buf) -> {}, buf -> new OpenShopC2SPayload());

    @Override
    public class_8710.class_9154<OpenShopC2SPayload> method_56479() {
        return ID;
    }
}
