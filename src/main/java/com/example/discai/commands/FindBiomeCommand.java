/*
 * Registers /findbiome, an operator command that searches the horror dimension for a column whose
 * biome matches a given id. The handler refuses any other dimension, turns the argument into a
 * registry id and checks that the biome registry knows it. It then hands the key to
 * findNearestBiome, which scans a grid outward from the caller and returns a surface position or
 * null.
 */
package com.example.discai.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public class FindBiomeCommand {
    private static final ResourceLocation HORROR_DIMENSION_ID = new ResourceLocation("discai", "horror_dimension");

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("findbiome")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("biome", StringArgumentType.string())
                    .executes(ctx -> {
                        String biomeName = StringArgumentType.getString(ctx, "biome");
                        CommandSourceStack source = ctx.getSource();
                        ServerLevel level = source.m_81372_();

                        // Проверяем, что команда выполняется в Horror Dimension
                        if (!level.m_46472_().m_135782_().equals(HORROR_DIMENSION_ID)) {
                            source.m_81352_(Component.m_237113_("This command can only be used in the Horror Dimension!"));
                            return 0;
                        }

                        // Casting to int truncates toward zero, so a source at x = -3.7 gives -3
                        // rather than -4.
                        BlockPos origin = new BlockPos((int) source.m_81371_().f_82479_, (int) source.m_81371_().f_82480_, (int) source.m_81371_().f_82481_);
                        ResourceLocation biomeId;
                        // A name without a colon is placed in the discai namespace, so "swamp"
                        // becomes discai:swamp, while "minecraft:plains" is parsed as written.
                        if (biomeName.contains(":")) {
                            biomeId = new ResourceLocation(biomeName);
                        } else {
                            biomeId = new ResourceLocation("discai", biomeName);
                        }
                        ResourceKey<Biome> biomeKey = ResourceKey.m_135785_(Registries.f_256952_, biomeId);

                        // Checking the registry first tells a misspelled name apart from a biome
                        // that is simply not nearby.
                        if (!level.m_9598_().m_175515_(Registries.f_256952_).m_7804_(biomeId)) {
                            source.m_81352_(Component.m_237113_("Biome " + biomeName + " does not exist."));
                            return 0;
                        }

                        BlockPos found = findNearestBiome(level, origin, biomeKey, 10000);
                        if (found != null) {
                            source.m_288197_(() -> Component.m_237113_("Biome " + biomeName + " found at: " + found.m_123341_() + " " + found.m_123342_() + " " + found.m_123343_()), false);
                        } else {
                            source.m_81352_(Component.m_237113_("Biome " + biomeName + " not found within 10000 blocks"));
                        }
                        // Returns 1 whether or not the biome was found; only a wrong dimension or
                        // an unknown id gives 0.
                        return 1;
                    })
                )
        );
    }

    /**
     * Scans squares of half-width r = 0, 16, 32 ... up to 9984 (the last multiple of 16 not above
     * 10000), sampling every 16 blocks at y = 64. Each square is scanned in full, so inner points
     * are revisited, and the last square alone holds 1249 × 1249 = 1,560,001 samples. The first
     * match in dx-then-dz order inside the smallest matching square is returned, so it is nearest
     * by square distance, not straight-line distance.
     */
    private static BlockPos findNearestBiome(ServerLevel level, BlockPos center, ResourceKey<Biome> biomeKey, int radius) {
        int step = 16;
        for (int r = 0; r <= radius; r += step) {
            for (int dx = -r; dx <= r; dx += step) {
                for (int dz = -r; dz <= r; dz += step) {
                    BlockPos pos = new BlockPos(center.m_123341_() + dx, 64, center.m_123343_() + dz);
                    if (level.m_204166_(pos).m_203543_().orElse(null) == biomeKey) {
                        // Найти высоту поверхности
                        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
                        // The match is sampled at y = 64, but the returned y is the column's
                        // WORLD_SURFACE height, so the reported point sits on top of the terrain.
                        return new BlockPos(pos.m_123341_(), y, pos.m_123343_());
                    }
                }
            }
        }
        return null;
    }
}
