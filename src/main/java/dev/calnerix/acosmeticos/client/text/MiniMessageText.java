/*
 * Turns a MiniMessage string into a class_2561. It deserializes the string with Adventure,
 * re-serializes the result as legacy text with section-sign codes (hex colours included), and
 * wraps that in a literal.
 */
package dev.calnerix.acosmeticos.client.text;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import net.minecraft.class_2561;

/** Converte MiniMessage (nomes e lore do catálogo) em Text com códigos de formatação. */
@Environment(EnvType.CLIENT)
public final class MiniMessageText {

    private static final LegacyComponentSerializer LEGACY = LegacyComponentSerializer.builder()
            .character('\u00a7').hexColors().useUnusualXRepeatedCharacterHexFormat().build();

    private MiniMessageText() {}

    public static class_2561 parse(String miniMessage) {
        return class_2561.method_43470(LEGACY.serialize(MiniMessage.miniMessage().deserialize(miniMessage)));
    }
}
