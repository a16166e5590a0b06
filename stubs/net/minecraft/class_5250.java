// Stand-in for Minecraft 1.21.1's MutableText (class_5250). Translatable text is resolved from
// every assets/*/lang/en_us.json on the class path; a missing key shows the key.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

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
        // Here the formatting always becomes a text colour, while in Minecraft a non-colour
        // formatting such as bold sets that style flag instead.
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

    /** Every assets/<namespace>/lang/en_us.json in the class path's folders, read once. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                // Only en_us files are read here, while Minecraft loads the language the player
                // chose from its resource packs.
                for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
                    try (Stream<Path> files = Files.list(Path.of(url.toURI()))) {
                        for (Path lang : files.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            language.putAll(new Gson().<Map<String, String>>fromJson(Files.readString(lang), new TypeToken<Map<String, String>>() {}.getType()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the lang files", e);
            }
        }
        return language;
    }
}
