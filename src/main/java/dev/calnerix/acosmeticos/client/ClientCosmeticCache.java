package dev.calnerix.acosmeticos.client;

import dev.calnerix.acosmeticos.net.payload.BalanceS2CPayload;
import dev.calnerix.acosmeticos.net.payload.CatalogEntry;
import dev.calnerix.acosmeticos.net.payload.CatalogS2CPayload;
import dev.calnerix.acosmeticos.net.payload.OwnershipS2CPayload;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Cache client-side das últimas sincronizações do servidor: catálogo, saldos,
 * itens possuídos e equipados. Serve as telas e o render.
 */
@Environment(EnvType.CLIENT)
public final class ClientCosmeticCache {

    private ClientCosmeticCache() {}

    /**
     * Each field is replaced whole, so readers see either the old or the new value. Fields written
     * one after another are not updated together.
     */
    private static volatile List<CatalogEntry> catalog = List.of();
    private static volatile String defaultCurrency = "credits";
    private static volatile Map<String, Long> balances = Map.of();
    private static volatile Set<String> owned = Set.of();
    private static volatile Map<String, String> equipped = Map.of();

    /** Aplica um catálogo recebido do servidor. */
    public static void update(CatalogS2CPayload payload) {
        // The received list is stored as is, without a copy.
        catalog = payload.entries();
    }

    /** Aplica saldos recebidos do servidor. */
    public static void update(BalanceS2CPayload payload) {
        // These are two separate writes, so a reader in between may pair the new currency with the
        // old balances.
        defaultCurrency = payload.defaultCurrency();
        balances = payload.balances();
    }

    /** Aplica a posse e os equipados recebidos do servidor. */
    public static void update(OwnershipS2CPayload payload) {
        // Set.copyOf takes an immutable snapshot and rejects null elements. The equipped map is
        // stored as received.
        owned = Set.copyOf(payload.owned());
        equipped = payload.equipped();
    }

    /** Limpa todo o cache. */
    public static void clear() {
        catalog = List.of();
        // Must match the initial value declared above, so a cleared cache looks like a fresh one.
        defaultCurrency = "credits";
        balances = Map.of();
        owned = Set.of();
        equipped = Map.of();
    }

    public static List<CatalogEntry> catalog() {
        return catalog;
    }

    /** Busca uma entrada do catálogo por id, ou {@code null} se desconhecida. */
    public static CatalogEntry byId(String cosmeticId) {
        // Linear scan in which the first entry with a matching id wins.
        for (CatalogEntry entry : catalog) {
            if (entry.id().equals(cosmeticId)) {
                return entry;
            }
        }
        return null;
    }

    /** Moeda padrão do servidor (id). */
    public static String defaultCurrency() {
        return defaultCurrency;
    }

    /** Saldo em uma moeda específica (id), 0 se ausente. */
    public static long balance(String currency) {
        return balances.getOrDefault(currency, 0L);
    }

    /** Saldo na moeda padrão, 0 se ausente. */
    public static long defaultBalance() {
        return balances.getOrDefault(defaultCurrency, 0L);
    }

    /** Ids dos itens possuídos, nunca nulo. */
    public static Set<String> owned() {
        return owned;
    }

    /** Indica se o item de id informado é possuído. */
    public static boolean owns(String id) {
        return owned.contains(id);
    }

    /** Cosméticos equipados recebidos do servidor. */
    public static Map<String, String> equipped() {
        return equipped;
    }
}
