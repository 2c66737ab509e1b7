/*
 * Clears an ellipsoidal bowl of blocks around a centre taken from the WORLD_SURFACE heightmap,
 * then logs that centre. It draws no chance of its own, so how often it runs is up to the caller.
 */
package com.example.discai.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;

public class CraterGenerator {
    public static void tryGenerateCrater(ServerLevel level, ChunkAccess chunk, int rarity) {
        ChunkPos chunkPos = chunk.m_7697_();
        // Центр кратера — середина чанка на поверхности
        int cx = chunkPos.m_45604_() + 8;
        int cz = chunkPos.m_45605_() + 8;
        BlockPos center = new BlockPos(cx, level.m_6924_(Heightmap.Types.WORLD_SURFACE, cx, cz), cz);
        int radius = 5 + level.f_46441_.m_188503_(4);

        // Чаша: эллипсоид вдвое ниже, чем шире; всё внутри становится воздухом
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius / 2; dy <= radius / 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // The 4*dy*dy term makes the vertical reach half the horizontal one. With
                    // radius 7, dy runs from -3 to 3, and at dy of plus or minus 3 only columns
                    // where dx*dx+dz*dz is 13 or less remain.
                    if (dx * dx + 4 * dy * dy + dz * dz > radius * radius) continue;
                    BlockPos p = center.m_7918_(dx, dy, dz);
                    if (level.m_8055_(p).m_60734_() != Blocks.f_50752_) {
                        level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        System.out.println("[DiscAI] Crater (1/" + rarity + ") generated at " + center);
    }
}
