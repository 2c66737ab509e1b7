// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

import net.minecraft.resources.*;
import java.util.*;

public interface Registry<T> extends Iterable<T> {
    boolean m_7804_(ResourceLocation id);
    T m_7745_(ResourceLocation id);
    ResourceLocation m_7981_(T value);
    Set<ResourceLocation> m_6566_();
    ResourceKey<? extends Registry<T>> m_123023_();
    Set<Map.Entry<ResourceKey<T>, T>> entrySet();
    void register(ResourceLocation id, T value);
    static <T> T m_122965_(Registry<? super T> registry, ResourceLocation id, T value) { registry.register(id, value); return value; }
}
