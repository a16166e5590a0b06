package dev.calnerix.acosmeticos.cosmetic;

import dev.emi.trinkets.api.TrinketItem;

import net.minecraft.class_1792;

/** Item-host do cosmético equipado; o id do cosmético vai no componente {@code cosmetic_id}. */
public class CosmeticTrinketItem extends TrinketItem {

    public CosmeticTrinketItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
