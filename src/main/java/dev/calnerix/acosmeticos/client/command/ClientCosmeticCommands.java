package dev.calnerix.acosmeticos.client.command;

import com.mojang.brigadier.Command;

import dev.calnerix.acosmeticos.client.screen.CosmeticScreen;
import dev.calnerix.acosmeticos.client.screen.CosmeticTab;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Comandos client-side do mod, registrados via a API Fabric
 * {@link ClientCommandRegistrationCallback}.
 *
 * {@code /cosmetics} abre a tela na aba Guarda-Roupa e {@code /cosmetics shop}
 * posiciona direto na aba de Compras.
 *
 * A tela é aberta no fim de um tick posterior, quando nenhuma outra tela está
 * aberta; {@code pendingTab} guarda a aba solicitada até lá.
 */
@Environment(EnvType.CLIENT)
public final class ClientCosmeticCommands {

    private ClientCosmeticCommands() {}

    /** Aba pendente aguardando o próximo tick do cliente, ou null se nenhuma. */
    private static volatile CosmeticTab pendingTab = null;

    /** Registra o comando e o consumidor de ticks que abre a tela pendente. */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Read once into a local so the check and the open use the same value.
            CosmeticTab tab = pendingTab;
            if (tab != null && client.field_1755 == null) {
                // Cleared before opening so the screen opens only once. A second command before
                // the tick replaces the tab, so the last one wins.
                pendingTab = null;
                client.method_1507(new CosmeticScreen(tab));
            }
        });

        // Both literals only store a tab. The screen is opened by the tick handler above.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, access) ->
            dispatcher.register(ClientCommandManager.literal("cosmetics")
                .executes(ctx -> open(CosmeticTab.WARDROBE))
                .then(ClientCommandManager.literal("shop")
                    .executes(ctx -> open(CosmeticTab.SHOP)))
            )
        );
    }

    /** Agenda a abertura da tela na aba informada para o próximo tick. */
    private static int open(CosmeticTab tab) {
        pendingTab = tab;
        return Command.SINGLE_SUCCESS;
    }
}
