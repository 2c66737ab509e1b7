/*
 * Holds the mod's DeferredRegister for Biome, created under Registries.f_256952_ with
 * DiscAIMod.MODID as its namespace.
 */
package com.example.discai.world.biome;

import com.example.discai.DiscAIMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.DeferredRegister;

public class ModBiomes {
    // Регистр биомов мода (пока пустой)
    public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(Registries.f_256952_, DiscAIMod.MODID);
}
