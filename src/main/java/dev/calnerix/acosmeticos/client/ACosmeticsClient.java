/*
 * Client initializer. In order, it registers the client commands, the cosmetics network receivers,
 * and a trinket renderer for the host item that ACosmeticsMod registers.
 */
package dev.calnerix.acosmeticos.client;

import dev.calnerix.acosmeticos.ACosmetics;
import dev.calnerix.acosmeticos.client.command.ClientCosmeticCommands;
import dev.calnerix.acosmeticos.client.net.ClientNetworking;
import dev.calnerix.acosmeticos.client.render.CosmeticTrinketRenderer;
import dev.emi.trinkets.api.client.TrinketRendererRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Entrypoint client-side: comandos, receptores de rede e o renderer do trinket. */
@Environment(EnvType.CLIENT)
public final class ACosmeticsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientCosmeticCommands.register();
        ClientNetworking.register();
        // One renderer instance is registered for COSMETIC_ITEM. Which cosmetic it draws is left
        // to that renderer.
        TrinketRendererRegistry.registerRenderer(ACosmetics.COSMETIC_ITEM, new CosmeticTrinketRenderer());
    }
}
