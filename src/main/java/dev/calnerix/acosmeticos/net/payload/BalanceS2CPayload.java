/*
 * Carries the default currency and a currency-to-balance map from server to client. write sends
 * the default currency, the entry count, then each currency and its amount. read consumes them in
 * the same order and freezes the map with Map.copyOf.
 */
package dev.calnerix.acosmeticos.net.payload;

import dev.calnerix.acosmeticos.ACosmetics;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Servidor → cliente: a moeda padrão e o saldo em cada moeda. */
public record BalanceS2CPayload(String defaultCurrency, Map<String, Long> balances) implements class_8710 {
    /**
     * ID and CODEC are what ACosmeticsMod registers and what ClientNetworking listens for.
     */
    public static final class_8710.class_9154<BalanceS2CPayload> ID = new class_8710.class_9154<>(ACosmetics.id("balance"));
    public static final class_9139<class_2540, BalanceS2CPayload> CODEC = class_8710.method_56484(BalanceS2CPayload::write, BalanceS2CPayload::read);

    /**
     * The field order here must match read exactly, because the buffer carries no field names.
     */
    private void write(class_2540 buf) {
        buf.method_10814(defaultCurrency);
        buf.method_10804(balances.size());
        balances.forEach((currency, amount) -> {
            buf.method_10814(currency);
            buf.method_10791(amount);
        });
    }

    private static BalanceS2CPayload read(class_2540 buf) {
        String defaultCurrency = buf.method_19772();
        int size = buf.method_10816();
        Map<String, Long> balances = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the currency string is read before its
            // amount, matching the order write uses. If a currency arrives twice, the later amount
            // wins.
            balances.put(buf.method_19772(), buf.method_10792());
        }
        return new BalanceS2CPayload(defaultCurrency, Map.copyOf(balances));
    }

    @Override
    public class_8710.class_9154<BalanceS2CPayload> method_56479() {
        return ID;
    }
}
