// Stand-in for Minecraft 1.21.1's InventoryScreen (class_490): drawing an entity is printed.
package net.minecraft;

import host.GameClient;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_490 {
    private class_490() {}

    public static void method_48472(class_332 context, float x, float y, float size, Vector3f translation,
                                    Quaternionf rotation, Quaternionf cameraRotation, class_1309 entity) {
        // The translation, rotation and cameraRotation are ignored here.
        GameClient.print(String.format("entity %s %.0f,%.0f size %.1f yaw %.0f", entity.getClass().getSimpleName(),
                x, y, size, entity.method_36454()));
    }
}
