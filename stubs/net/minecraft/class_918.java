// Stand-in for Minecraft 1.21.1's ItemRenderer (class_918): prints the item, its transformation
// mode and where the matrix stack puts it.
package net.minecraft;

import host.GameClient;
import org.joml.Vector3f;

public class class_918 {
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
        Vector3f at = matrices.peek().getTranslation(new Vector3f());
        Vector3f scale = matrices.peek().getScale(new Vector3f());
        GameClient.print(String.format("render item %s %s at %.2f,%.2f,%.2f scale %.3f",
                class_7923.field_41178.method_10221(stack.method_7909()), mode.name(), at.x, at.y, at.z, scale.x));
    }
}
