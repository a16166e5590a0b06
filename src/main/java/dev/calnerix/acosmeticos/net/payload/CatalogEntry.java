/*
 * One catalog entry together with its wire format. write emits the twelve fields in declaration
 * order, enums by name and lore as a count followed by each line. read consumes them in exactly
 * that order. CatalogS2CPayload calls write and read for each entry in turn.
 */
package dev.calnerix.acosmeticos.net.payload;

import dev.calnerix.acosmeticos.cosmetic.CosmeticRarity;
import dev.calnerix.acosmeticos.cosmetic.CosmeticType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;

/**
 * Uma entrada do catálogo: displayName e lore em MiniMessage, item é o id do item exibido.
 */
public record CatalogEntry(String id, String displayName, CosmeticType type, CosmeticRarity rarity, String item,
                           long price, String currency, boolean locked, boolean hasPermission, boolean timeLimited,
                           long availableUntilEpochMillis, List<String> lore) {

    public void write(class_2540 buf) {
        buf.method_10814(id);
        buf.method_10814(displayName);
        // Enums travel by name, not ordinal. read turns them back with valueOf, which throws
        // IllegalArgumentException for a name this side's enum does not have.
        buf.method_10814(type.name());
        buf.method_10814(rarity.name());
        buf.method_10814(item);
        // price is written with method_10791 but availableUntilEpochMillis with writeLong. read
        // mirrors each with method_10792 and readLong, so the two must stay paired.
        buf.method_10791(price);
        buf.method_10814(currency);
        buf.writeBoolean(locked);
        buf.writeBoolean(hasPermission);
        buf.writeBoolean(timeLimited);
        buf.writeLong(availableUntilEpochMillis);
        // Lore is written as its line count followed by the lines, so an empty lore costs only the
        // count.
        buf.method_10804(lore.size());
        for (String line : lore) {
            buf.method_10814(line);
        }
    }

    public static CatalogEntry read(class_2540 buf) {
        String id = buf.method_19772();
        String displayName = buf.method_19772();
        CosmeticType type = CosmeticType.valueOf(buf.method_19772());
        CosmeticRarity rarity = CosmeticRarity.valueOf(buf.method_19772());
        String item = buf.method_19772();
        long price = buf.method_10792();
        String currency = buf.method_19772();
        boolean locked = buf.readBoolean();
        boolean hasPermission = buf.readBoolean();
        boolean timeLimited = buf.readBoolean();
        long availableUntil = buf.readLong();
        int lines = buf.method_10816();
        // Sizing the list from the received count avoids regrowth while reading. The final
        // List.copyOf makes the lore unmodifiable.
        List<String> lore = new ArrayList<>(lines);
        for (int i = 0; i < lines; i++) {
            lore.add(buf.method_19772());
        }
        return new CatalogEntry(id, displayName, type, rarity, item, price, currency, locked, hasPermission,
                timeLimited, availableUntil, List.copyOf(lore));
    }
}
