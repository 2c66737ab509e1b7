/*
 * Holds the key for discai:warden_dimension. WardenDimensionHandler compares each player's
 * destination against this key.
 */
package com.example.discai.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ModDimensions {
    public static final ResourceKey<Level> WARDEN_DIMENSION_KEY = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("discai", "warden_dimension")
    );
}
