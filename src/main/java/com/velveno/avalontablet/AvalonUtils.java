/*
 * Holds the mod id and builds a class_2960 that pairs that namespace with a given path.
 */
package com.velveno.avalontablet;

import net.minecraft.class_2960;

public final class AvalonUtils {

    public static final String MOD_ID = "avalontablet";

    private AvalonUtils() {}

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
