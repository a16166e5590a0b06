// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each play payload id, one registry
// each way. A second registration of an id fails, as in Fabric.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Only the play registries exist in this stub; Fabric also has configurationC2S and
 * configurationS2C.
 */
public interface PayloadTypeRegistry<B extends class_2540> {
    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    static PayloadTypeRegistry<class_9129> playC2S() {
        return Types.C2S;
    }

    static PayloadTypeRegistry<class_9129> playS2C() {
        return Types.S2C;
    }

    final class Types implements PayloadTypeRegistry<class_9129> {
        public static final Types C2S = new Types();
        public static final Types S2C = new Types();
        private final Map<class_2960, class_9139<? super class_9129, ? extends class_8710>> codecs = new HashMap<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
            if (codecs.putIfAbsent(id.comp_2242(), codec) != null) {
                throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered!");
            }
            return new class_8710.class_9155<>(id, (class_9139<class_9129, T>) codec);
        }

        public boolean has(class_2960 id) {
            return codecs.containsKey(id);
        }

        /** The payload encoded and decoded again through the codec of its id. */
        @SuppressWarnings("unchecked")
        public class_8710 roundTrip(class_8710 payload) {
            var codec = (class_9139<class_9129, class_8710>) codecs.get(payload.method_56479().comp_2242());
            if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().comp_2242() + " is not registered");
            class_9129 buf = new class_9129();
            codec.encode(buf, payload);
            return codec.decode(buf);
        }
    }
}
