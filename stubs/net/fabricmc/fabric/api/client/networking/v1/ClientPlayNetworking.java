// Stand-in for Fabric API's ClientPlayNetworking: what the client sends goes through its C2S
// codec and is printed as "c2s <id> <payload>"; what the server sends goes through its S2C codec
// to the registered receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import host.GameClient;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** Set by the host while the client is in a game. */
    public static boolean connected;

    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    public static boolean canSend(class_8710.class_9154<?> type) {
        return connected && PayloadTypeRegistry.Types.C2S.has(type.comp_2242());
    }

    public static void send(class_8710 payload) {
        if (!connected) throw new IllegalStateException("Cannot send packets when not in game!");
        GameClient.print("c2s " + payload.method_56479().comp_2242() + " " + PayloadTypeRegistry.Types.C2S.roundTrip(payload));
    }

    /** The host's side: a payload from the server, handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        class_8710 decoded = PayloadTypeRegistry.Types.S2C.roundTrip(payload);
        var handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(decoded.method_56479().comp_2242());
        if (handler == null) {
            GameClient.print("no receiver for " + decoded.method_56479().comp_2242());
            return;
        }
        class_310 client = class_310.method_1551();
        handler.receive(decoded, new Context() {
            public class_310 client() {
                return client;
            }

            public class_746 player() {
                return client.field_1724;
            }

            public PacketSender responseSender() {
                return ClientPlayNetworking::send;
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();

        PacketSender responseSender();
    }
}
