// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Biomes {
    public static final ResourceKey<Biome> f_48202_ = register("plains");
    public static final ResourceKey<Biome> f_48207_ = register("swamp");
    public static final ResourceKey<Biome> f_220595_ = register("mangrove_swamp");
    private static ResourceKey<Biome> register(String name) { Registry.m_122965_(BuiltInRegistries.BIOME, new ResourceLocation(name), new Biome()); return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(name)); }
}
