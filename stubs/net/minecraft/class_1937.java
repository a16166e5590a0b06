// Stand-in for Minecraft 1.21.1's World (class_1937): the world the player is in.
package net.minecraft;

public class class_1937 {}
