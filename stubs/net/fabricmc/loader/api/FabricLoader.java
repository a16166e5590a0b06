// Stand-in for Fabric Loader's FabricLoader: reads each fabric.mod.json on the class path for
// its mod id and entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Mods.INSTANCE;
    }

    boolean isModLoaded(String id);

    <T> List<T> getEntrypoints(String key, Class<T> type);

    final class Mods implements FabricLoader {
        static final Mods INSTANCE = new Mods();
        private final List<JsonObject> mods = new ArrayList<>();

        private Mods() {
            try {
                for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                    try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read fabric.mod.json", e);
            }
        }

        @Override
        public boolean isModLoaded(String id) {
            // Only fabric.mod.json files count here; Fabric Loader also reports built-in mods such
            // as minecraft and java.
            return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id));
        }

        @Override
        public <T> List<T> getEntrypoints(String key, Class<T> type) {
            List<T> out = new ArrayList<>();
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(key)) continue;
                for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                    try {
                        // Only a plain class-name string works here; Fabric also accepts entry
                        // objects with an adapter and value.
                        out.add(type.cast(Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create entrypoint " + entry, e);
                    }
                }
            }
            return out;
        }
    }
}
