// Stand-in for Minecraft 1.21.1's SimpleRegistry (class_2370): ids to values and back.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    void add(class_2960 id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        byId.put(id, value);
        // Minecraft also rejects a value already added; here a second id just overwrites its
        // reverse lookup.
        ids.put(value, id);
    }

    @Override
    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }
}
