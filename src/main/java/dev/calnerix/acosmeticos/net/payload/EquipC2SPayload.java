/*
 * Client-to-server request carrying a single cosmetic id string. The codec writes that string and
 * reads it back into a new payload. ClientNetworking.requestEquip builds it.
 */
package dev.calnerix.acosmeticos.net.payload;

import dev.calnerix.acosmeticos.ACosmetics;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Cliente → servidor: equipar um cosmético possuído. */
public record EquipC2SPayload(String cosmeticId) implements class_8710 {
    public static final class_8710.class_9154<EquipC2SPayload> ID = new class_8710.class_9154<>(ACosmetics.id("equip"));
    public static final class_9139<class_2540, EquipC2SPayload> CODEC = class_8710.method_56484(
            (payload, buf) -> buf.method_10814(payload.cosmeticId()), buf -> new EquipC2SPayload(buf.method_19772()));

    @Override
    public class_8710.class_9154<EquipC2SPayload> method_56479() {
        return ID;
    }
}
