// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();
    public AbstractTexture m_118506_(ResourceLocation id) { return textures.computeIfAbsent(id, SimpleTexture::new); }
    public void m_118495_(ResourceLocation id, AbstractTexture texture) { textures.put(id, texture); }
}
