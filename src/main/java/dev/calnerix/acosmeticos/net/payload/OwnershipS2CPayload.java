/*
 * Server-to-client snapshot of the owned cosmetic ids and the id equipped in each slot. write
 * sends the owned count and ids, then the equipped count and slot/id pairs. read consumes them in
 * that order and returns unmodifiable copies.
 */
package dev.calnerix.acosmeticos.net.payload;

import dev.calnerix.acosmeticos.ACosmetics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Servidor → cliente: ids possuídos e o id equipado em cada slot. */
public record OwnershipS2CPayload(Set<String> owned, Map<String, String> equipped) implements class_8710 {
    public static final class_8710.class_9154<OwnershipS2CPayload> ID = new class_8710.class_9154<>(ACosmetics.id("ownership"));
    public static final class_9139<class_2540, OwnershipS2CPayload> CODEC = class_8710.method_56484(OwnershipS2CPayload::write, OwnershipS2CPayload::read);

    private void write(class_2540 buf) {
        buf.method_10804(owned.size());
        owned.forEach(buf::method_10814);
        buf.method_10804(equipped.size());
        // Slot keys are the strings CosmeticType.slotName describes as the equipped-map keys, such
        // as "hat". Each value is a cosmetic id.
        equipped.forEach((slot, id) -> {
            buf.method_10814(slot);
            buf.method_10814(id);
        });
    }

    private static OwnershipS2CPayload read(class_2540 buf) {
        int ownedSize = buf.method_10816();
        // A HashSet collapses any repeated id, so the set can end up smaller than ownedSize.
        Set<String> owned = new HashSet<>();
        for (int i = 0; i < ownedSize; i++) {
            owned.add(buf.method_19772());
        }
        int equippedSize = buf.method_10816();
        Map<String, String> equipped = new HashMap<>();
        for (int i = 0; i < equippedSize; i++) {
            // Arguments are evaluated left to right, so the slot is read before its id, matching
            // the order write uses.
            equipped.put(buf.method_19772(), buf.method_19772());
        }
        return new OwnershipS2CPayload(Set.copyOf(owned), Map.copyOf(equipped));
    }

    @Override
    public class_8710.class_9154<OwnershipS2CPayload> method_56479() {
        return ID;
    }
}
