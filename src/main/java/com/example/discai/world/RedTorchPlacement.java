/*
 * On each chunk load in the overworld on the server, rolls 1 in CHANCE. On a success it checks
 * that some player is within 8 chunks on both axes. If so, it queues a server task that picks a
 * random column in that chunk and places Blocks.f_50174_ at the WORLD_SURFACE height. The block is
 * placed only when that spot passes m_60795_ and the block below passes m_280296_.
 */
package com.example.discai.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RedTorchPlacement {
    /**
     * Rolled once per load event, so with 50 a chunk gets a try on about 2% of its loads.
     */
    private static final int CHANCE = 50; // 1 из 50 загруженных чанков

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;
        if (level.f_46441_.m_188503_(CHANCE) != 0) return;

        ChunkPos chunkPos = event.getChunk().m_7697_();
        // Square test on chunk coordinates: a player in chunk (3, -2) counts for chunk (10, 5),
        // since |3 - 10| = 7 and |-2 - 5| = 7, both at most 8.
        boolean hasPlayerNearby = level.m_6907_().stream().anyMatch(p ->
                Math.abs(p.m_146902_().f_45578_ - chunkPos.f_45578_) <= 8 &&
                        Math.abs(p.m_146902_().f_45579_ - chunkPos.f_45579_) <= 8);
        if (!hasPlayerNearby) return;

        // Ставим блок не во время загрузки чанка, а в задаче сервера
        level.m_7654_().execute(() -> {
            // Adds 0 to 15 to the chunk's base from m_45604_ and m_45605_, so the column stays
            // inside this chunk.
            int x = chunkPos.m_45604_() + level.f_46441_.m_188503_(16);
            int z = chunkPos.m_45605_() + level.f_46441_.m_188503_(16);
            // WORLD_SURFACE gives the height just above the topmost non-air block, so pos is
            // normally the first free space on top.
            BlockPos pos = new BlockPos(x, level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z), z);
            if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_()) {
                // Flag 3 both updates neighbours and sends the change to clients.
                level.m_7731_(pos, Blocks.f_50174_.m_49966_(), 3);
                System.out.println("[DiscAI] Red torch placed at " + pos);
            }
        });
    }
}
