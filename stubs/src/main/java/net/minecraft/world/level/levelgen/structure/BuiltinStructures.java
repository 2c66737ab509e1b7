// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class BuiltinStructures {
    public static final ResourceKey<Structure> f_226492_ = ResourceKey.m_135785_(Registries.STRUCTURE, new ResourceLocation("ancient_city"));
}
