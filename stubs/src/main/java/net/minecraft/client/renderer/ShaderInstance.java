// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer;

public class ShaderInstance {}
