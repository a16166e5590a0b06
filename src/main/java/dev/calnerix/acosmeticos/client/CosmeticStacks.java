package dev.calnerix.acosmeticos.client;

import dev.calnerix.acosmeticos.net.payload.CatalogEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** ItemStacks de exibição das entradas do catálogo. */
@Environment(EnvType.CLIENT)
public final class CosmeticStacks {

    private CosmeticStacks() {}

    /** Uma stack do item exibido da entrada; vazia se o id não é válido ou o item é desconhecido. */
    public static class_1799 forCatalog(CatalogEntry entry) {
        class_2960 id = class_2960.method_12829(entry.item());
        if (id == null) {
            return class_1799.field_8037;
        }
        return class_7923.field_41178.method_17966(id).map(class_1799::new).orElse(class_1799.field_8037);
    }
}
