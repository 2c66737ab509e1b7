/*
 * Now and then carves a straight passage LENGTH blocks long starting in a chunk as it loads.
 * onChunkLoad applies the same four gates as TreeDistortion, with CHANCE 100. It then queues the
 * carving through level.m_7654_().execute, which picks a height and an axis, clears the blocks and
 * logs the start.
 */
package com.example.discai.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TunnelSpawner {
    private static final int CHANCE = 100; // 1 из 100 загруженных чанков
    private static final int LENGTH = 32;

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;
        if (level.f_46441_.m_188503_(CHANCE) != 0) return;

        ChunkPos chunkPos = event.getChunk().m_7697_();
        boolean hasPlayerNearby = level.m_6907_().stream().anyMatch(p ->
                Math.abs(p.m_146902_().f_45578_ - chunkPos.f_45578_) <= 8 &&
                        Math.abs(p.m_146902_().f_45579_ - chunkPos.f_45579_) <= 8);
        if (!hasPlayerNearby) return;

        level.m_7654_().execute(() -> {
            // Прямой туннель 2x2 под землёй, вдоль X или Z
            BlockPos start = new BlockPos(chunkPos.m_45604_(), level.m_141937_() + 20 + level.f_46441_.m_188503_(40), chunkPos.m_45605_());
            // alongX picks which offset takes the run index i and which takes the width index w.
            // Either way the passage is LENGTH long, 2 wide and, from dy 0 and 1, 2 tall: 128
            // positions in all.
            boolean alongX = level.f_46441_.m_188499_();
            for (int i = 0; i < LENGTH; i++) {
                for (int w = 0; w < 2; w++) {
                    for (int dy = 0; dy < 2; dy++) {
                        BlockPos p = start.m_7918_(alongX ? i : w, dy, alongX ? w : i);
                        // Коренную породу не трогаем
                        if (level.m_8055_(p).m_60734_() != Blocks.f_50752_) {
                            level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                        }
                    }
                }
            }
            // This is logged even when every position was Blocks.f_50752_ and nothing changed.
            System.out.println("[DiscAI] Tunnel carved from " + start);
        });
    }
}
