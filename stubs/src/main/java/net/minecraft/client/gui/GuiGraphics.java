// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /**
     * Records textures and text instead of drawing them, which Minecraft does.
     */
    public final List<String> drawn = new ArrayList<>();
    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { drawn.add(tex.toString()); }
    public void m_280411_(ResourceLocation tex, int x, int y, int w, int h, float u, float v, int uw, int vh, int texW, int texH) { drawn.add(tex.toString()); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
    public int m_280488_(Font font, String text, int x, int y, int color) { drawn.add(text); return x + font.m_92895_(text); }
}
