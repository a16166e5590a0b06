// Stand-in for Minecraft 1.21.1's NarrationMessageBuilder (class_6382): narration is not played here.
package net.minecraft;

public interface class_6382 {}
