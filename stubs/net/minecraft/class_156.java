// Stand-in for Minecraft 1.21.1's Util (class_156): opening a URI in the browser is printed, not done.
package net.minecraft;

import host.GameClient;
import java.net.URI;

public final class class_156 {
    private static final class_158 OS = new class_158();

    private class_156() {}

    public static class_158 method_668() {
        return OS;
    }

    public static class class_158 {
        public void method_673(URI uri) {
            GameClient.print("open URI: " + uri);
        }
    }
}
