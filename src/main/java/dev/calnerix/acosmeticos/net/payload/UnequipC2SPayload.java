/*
 * Client-to-server request to empty one slot, identified by CosmeticType rather than a cosmetic
 * id. The type travels as its enum name and is read back with valueOf, which throws on a name this
 * side's enum lacks.
 */
package dev.calnerix.acosmeticos.net.payload;

import dev.calnerix.acosmeticos.ACosmetics;
import dev.calnerix.acosmeticos.cosmetic.CosmeticType;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Cliente → servidor: esvaziar o slot de um tipo. */
public record UnequipC2SPayload(CosmeticType type) implements class_8710 {
    public static final class_8710.class_9154<UnequipC2SPayload> ID = new class_8710.class_9154<>(ACosmetics.id("unequip"));
    public static final class_9139<class_2540, UnequipC2SPayload> CODEC = class_8710.method_56484(
            (payload, buf) -> buf.method_10814(payload.type().name()), buf -> new UnequipC2SPayload(CosmeticType.valueOf(buf.method_19772())));

    @Override
    public class_8710.class_9154<UnequipC2SPayload> method_56479() {
        return ID;
    }
}
