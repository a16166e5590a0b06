// Stand-in for Minecraft 1.21.1's Entity (class_1297): rotation, height and world.
package net.minecraft;

public class class_1297 {
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    private final class_1937 world = new class_1937();

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Always 1.8 here; Minecraft returns the height of the entity's current dimensions.
     */
    public float method_17682() {
        return 1.8F;
    }

    public class_1937 method_37908() {
        return world;
    }
}
