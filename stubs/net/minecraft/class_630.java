// Stand-in for Minecraft 1.21.1's ModelPart (class_630): a part at its pivot, turned by its angles.
package net.minecraft;

public class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;

    public void method_22703(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
    }
}
