/*
 * Sends the whole catalog as an entry count followed by each CatalogEntry in its own format. read
 * rebuilds the entries in the same order and returns them as an unmodifiable list.
 */
package dev.calnerix.acosmeticos.net.payload;

import dev.calnerix.acosmeticos.ACosmetics;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Servidor → cliente: o catálogo inteiro. */
public record CatalogS2CPayload(List<CatalogEntry> entries) implements class_8710 {
    public static final class_8710.class_9154<CatalogS2CPayload> ID = new class_8710.class_9154<>(ACosmetics.id("catalog"));
    public static final class_9139<class_2540, CatalogS2CPayload> CODEC = class_8710.method_56484(CatalogS2CPayload::write, CatalogS2CPayload::read);

    private void write(class_2540 buf) {
        // The count comes first so read knows how many CatalogEntry.read calls to make. An empty
        // catalog sends just 0.
        buf.method_10804(entries.size());
        for (CatalogEntry entry : entries) {
            entry.write(buf);
        }
    }

    private static CatalogS2CPayload read(class_2540 buf) {
        int size = buf.method_10816();
        // Entries keep the server's order. The list is sized from the count and then copied with
        // List.copyOf, so receivers cannot modify it.
        List<CatalogEntry> entries = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            entries.add(CatalogEntry.read(buf));
        }
        return new CatalogS2CPayload(List.copyOf(entries));
    }

    @Override
    public class_8710.class_9154<CatalogS2CPayload> method_56479() {
        return ID;
    }
}
