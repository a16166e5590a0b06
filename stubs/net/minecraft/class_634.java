// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (class_634): the connection to the joined server.
package net.minecraft;

public class class_634 {}
