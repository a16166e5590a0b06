// Stand-in for Minecraft 1.21.1's Keyboard (class_309): the clipboard.
package net.minecraft;

import host.GameClient;

public class class_309 {
    public void method_1455(String text) {
        GameClient.print("clipboard: " + text);
    }
}
