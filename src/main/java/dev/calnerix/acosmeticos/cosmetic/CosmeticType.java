package dev.calnerix.acosmeticos.cosmetic;

/** Tipo de cosmético; cada tipo ocupa um slot de equipado. */
public enum CosmeticType {
    HAT("hat"),
    BALLOON("balloon");

    private final String slotName;

    CosmeticType(String slotName) {
        this.slotName = slotName;
    }

    /** Chave do mapa de equipados, e.g. "hat". */
    public String slotName() {
        return slotName;
    }
}
