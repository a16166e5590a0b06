// Stand-in for Minecraft 1.21.1's PacketCodecs (class_9135).
package net.minecraft;

public interface class_9135 {
    class_9139<class_2540, String> field_48554 = class_9139.method_56438((value, buf) -> buf.method_10814(value), class_2540::method_19772);
}
