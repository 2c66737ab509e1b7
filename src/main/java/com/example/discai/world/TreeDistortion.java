/*
 * Now and then strips the leaves off one tree in a chunk as it loads. onChunkLoad checks four
 * gates in order: a ServerLevel, one level key, a m_188503_(CHANCE) result of 0, and a player near
 * the chunk. Only after all four pass does it queue a column scan through level.m_7654_().execute,
 * and that scan hands a match to stripLeaves.
 */
package com.example.discai.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TreeDistortion {
    private static final int CHANCE = 20; // 1 из 20 загруженных чанков

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;
        if (level.f_46441_.m_188503_(CHANCE) != 0) return;

        ChunkPos chunkPos = event.getChunk().m_7697_();
        // Nearby means both ChunkPos fields of the player's m_146902_() are within 8 of this
        // chunk's, a 17 by 17 square of chunk positions.
        boolean hasPlayerNearby = level.m_6907_().stream().anyMatch(p ->
                Math.abs(p.m_146902_().f_45578_ - chunkPos.f_45578_) <= 8 &&
                        Math.abs(p.m_146902_().f_45579_ - chunkPos.f_45579_) <= 8);
        if (!hasPlayerNearby) return;

        level.m_7654_().execute(() -> {
            // Ищем верхушку дерева: самый верхний блок столбца — листва
            for (int x = chunkPos.m_45604_(); x < chunkPos.m_45604_() + 16; x++) {
                for (int z = chunkPos.m_45605_(); z < chunkPos.m_45605_() + 16; z++) {
                    BlockPos top = new BlockPos(x, level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z) - 1, z);
                    if (level.m_8055_(top).m_60734_() instanceof LeavesBlock) {
                        stripLeaves(level, top);
                        return;
                    }
                }
            }
        });
    }

    // Дерево теряет листву: вся листва вокруг верхушки становится воздухом
    private static void stripLeaves(ServerLevel level, BlockPos top) {
        // The box is 7 by 8 by 7 blocks, with dy from 6 below the top to 1 above it. Only leaves
        // change, so trunks stay, but any other tree's leaves inside the box go as well.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -6; dy <= 1; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    BlockPos p = top.m_7918_(dx, dy, dz);
                    if (level.m_8055_(p).m_60734_() instanceof LeavesBlock) {
                        level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        System.out.println("[DiscAI] Tree lost its leaves at " + top);
    }
}
