// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): body and head rotation, scale.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float field_6283;
    public float field_6220;
    public float field_6241;
    public float field_6259;

    public float method_55693() {
        return 1.0F;
    }
}
