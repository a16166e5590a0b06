// Stand-in for Minecraft 1.21.1's RegistryByteBuf (class_9129): the buffer of play payloads.
package net.minecraft;

public class class_9129 extends class_2540 {}
