/*
 * Two tabs of the cosmetics screen. Each one holds a key suffix, and label() appends it to a fixed
 * prefix to build the tab's translatable title.
 */
package dev.calnerix.acosmeticos.client.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/** Aba ativa do menu de cosméticos. */
@Environment(EnvType.CLIENT)
public enum CosmeticTab {
    WARDROBE("wardrobe"),
    SHOP("shop");

    private final String key;

    CosmeticTab(String key) {
        this.key = key;
    }

    public class_2561 label() {
        return class_2561.method_43471("screen.a-cosmeticos.tab." + key);
    }
}
