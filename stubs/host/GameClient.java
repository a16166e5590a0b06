// The start: stands in for the game client that loads the mods as Fabric does (main, then client
// entrypoints from fabric.mod.json), and for the server it joins, which answers nothing by itself.
// One action a line from standard input; after each one the queued client tasks run and what
// happened is printed.
package host;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.client.TrinketRendererRegistry;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9331;

public final class GameClient {
    private static final StringBuilder OUT = new StringBuilder();
    private static final Gson GSON = new Gson();
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_634 CONNECTION = new class_634();
    private static CommandDispatcher<FabricClientCommandSource> commands;
    private static boolean started;

    private GameClient() {}

    public static void main(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.print("> " + line + "\n" + run(line));
        }
    }

    /** Runs one action and returns what it printed. */
    public static synchronized String run(String action) {
        OUT.setLength(0);
        start();
        try {
            act(action.trim().split("\\s+", 2));
        } catch (Exception e) {
            print("error: " + e);
        }
        // Queued tasks run once per action here; the game runs them every frame.
        CLIENT.runTasks();
        return OUT.toString();
    }

    public static void print(String line) {
        OUT.append(line).append('\n');
    }

    private static void start() {
        if (started) return;
        started = true;
        class_1802.field_8162.method_8389();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    private static void act(String[] action) throws Exception {
        String arg = action.length > 1 ? action[1] : "";
        String[] args = arg.split("\\s+");
        class_437 screen = CLIENT.field_1755;
        switch (action[0]) {
            case "join" -> {
                ClientPlayNetworking.connected = true;
                CLIENT.field_1724 = new class_746();
                commands = new CommandDispatcher<>();
                ClientCommandRegistrationCallback.EVENT.invoker().register(commands, new net.minecraft.class_7157() {});
                print("joined");
                ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(CONNECTION, ClientPlayNetworking::send, CLIENT);
            }
            case "disconnect" -> {
                ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(CONNECTION, CLIENT);
                ClientPlayNetworking.connected = false;
                CLIENT.field_1724 = null;
                commands = null;
                print("disconnected");
            }
            case "s2c" -> {
                String[] parts = arg.split("\\s+", 2);
                // Payloads are built from JSON with Gson, so their stream codecs are never run,
                // unlike payloads arriving from a real server.
                ClientPlayNetworking.receive((class_8710) GSON.fromJson(parts[1], Class.forName(parts[0])));
            }
            case "chat" -> {
                if (!arg.startsWith("/")) print("chat: " + arg);
                else if (commands == null) print("not in a game");
                else {
                    try {
                        commands.execute(arg.substring(1), () -> CLIENT);
                    } catch (CommandSyntaxException e) {
                        print(e.getMessage());
                    }
                }
            }
            // Only the end-of-tick event fires; the game fires the start-of-tick event as well and
            // updates the world.
            case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
            case "render", "click", "scroll", "key" -> {
                if (screen == null) print("no screen");
                else if (action[0].equals("render")) screen.method_25394(new class_332(), arg.isEmpty() ? 0 : Integer.parseInt(args[0]),
                        arg.isEmpty() ? 0 : Integer.parseInt(args[1]), 0f);
                else print(action[0] + (switch (action[0]) {
                    case "click" -> screen.method_25402(Double.parseDouble(args[0]), Double.parseDouble(args[1]), 0);
                    case "scroll" -> screen.method_25401(Double.parseDouble(args[0]), Double.parseDouble(args[1]), 0, Double.parseDouble(args[2]));
                    default -> screen.method_25404(Integer.parseInt(args[0]), 0, 0);
                } ? " handled" : " ignored"));
            }
            case "trinket" -> trinket(arg);
            default -> print("unknown action: " + action[0]);
        }
    }

    /** Renders the player's head trinket slot holding the cosmetic host item with the given cosmetic id. */
    @SuppressWarnings("unchecked")
    private static void trinket(String cosmeticId) {
        if (CLIENT.field_1724 == null) {
            print("no player");
            return;
        }
        class_1792 item = class_7923.field_41178.method_17966(class_2960.method_60655("a-cosmeticos", "cosmetic")).orElseThrow();
        class_1799 stack = new class_1799(item);
        if (!cosmeticId.isEmpty()) {
            var component = (class_9331<String>) class_7923.field_49658.method_17966(class_2960.method_60655("a-cosmeticos", "cosmetic_id")).orElseThrow();
            stack.method_57379(component, cosmeticId);
        }
        TrinketRendererRegistry.getRenderer(item).ifPresentOrElse(
                renderer -> renderer.render(stack, new SlotReference("head/hat", 0), new class_572<>(), new class_4587(),
                        new net.minecraft.class_4597() {}, 0xF000F0, CLIENT.field_1724, 0, 0, 0, 0, 0, 0),
                () -> print("no trinket renderer"));
    }
}
