// Stand-in for Minecraft 1.21.1's MutableText (class_5250). Translatable text is resolved from
// every assets/*/lang/en_us.json on the class path; a missing key shows the key.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.method_27703(class_5251.method_27718(formatting));
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        String format = language().get(key);
        if (format == null) return key;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            plain[i] = args[i] instanceof class_2561 text ? text.getString() : args[i];
        }
        try {
            return String.format(Locale.ROOT, format, plain);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    /** The string, then the colour in brackets when the style has one. */
    @Override
    public String toString() {
        class_5251 color = style.method_10973();
        return color == null ? getString() : getString() + " [" + color + "]";
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            Map<String, String> all = new HashMap<>();
            try {
                ClassLoader loader = class_5250.class.getClassLoader();
                for (URL url : Collections.list(loader.getResources("assets"))) {
                    java.nio.file.Path dir = java.nio.file.Path.of(url.toURI());
                    try (var files = java.nio.file.Files.list(dir)) {
                        for (var ns : files.toList()) {
                            var lang = ns.resolve("lang/en_us.json");
                            if (!java.nio.file.Files.exists(lang)) continue;
                            try (var reader = new InputStreamReader(java.nio.file.Files.newInputStream(lang), StandardCharsets.UTF_8)) {
                                all.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the lang files", e);
            }
            language = all;
        }
        return language;
    }
}
