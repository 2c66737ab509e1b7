// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType LINES = new RenderType("lines");
    private final String name;
    private RenderType(String name) { this.name = name; }
    /**
     * New object per call; Minecraft caches one per texture.
     */
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull " + texture); }
    public static RenderType m_110504_() { return LINES; }
    public String toString() { return name; }
}
