package com.example.discai.world;

import com.example.discai.DiscAIMod;
import com.example.discai.entity.BlackWatcherEntity;
import com.example.discai.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class AncientCityWatcherSpawner {
    private static final double SPAWN_CHANCE = 0.8;
    private static final int MAX_WATCHERS_PER_WORLD = 3;
    private static final int CHECK_INTERVAL_TICKS = 600; // 30 секунд
    /**
     * Static, but only incremented for the level that passes the dimension check, so it counts
     * that level's ticks.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != Level.f_46428_) return;

        tickCounter++;
        if (tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        long currentWatchers = 0;
        // Only this level's entities are counted, so the cap of 3 is checked against this level
        // alone.
        for (Entity entity : serverLevel.m_142646_().m_142273_()) {
            if (entity instanceof BlackWatcherEntity) {
                currentWatchers++;
            }
        }
        if (currentWatchers >= MAX_WATCHERS_PER_WORLD) return;

        boolean anySpawned = false;
        for (ServerPlayer player : serverLevel.m_6907_()) {
            if (anySpawned) break;
            ChunkPos playerChunk = player.m_146902_();
            // Scans a 21 by 21 chunk square, 441 structure lookups per player, each probing Y -48
            // at the chunk's corner.
            for (int dx = -10; dx <= 10; dx++) {
                for (int dz = -10; dz <= 10; dz++) {
                    ChunkPos checkChunk = new ChunkPos(playerChunk.f_45578_ + dx, playerChunk.f_45579_ + dz);
                    boolean hasAncientCity = serverLevel.m_215010_()
                            .m_220488_(new BlockPos(checkChunk.m_45604_(), -48, checkChunk.m_45605_()), BuiltinStructures.f_226492_).m_73603_();
                    if (hasAncientCity) {
                        BlockPos spawnPos = findSpawnPositionInChunk(serverLevel, checkChunk);
                        if (spawnPos != null) {
                            // The 0.8 roll happens only after a spawn position is found, and a
                            // failed roll skips just this chunk, so later city chunks in the
                            // square each get their own roll.
                            if (serverLevel.f_46441_.m_188500_() > SPAWN_CHANCE) continue;
                            BlackWatcherEntity watcher = ModEntities.BLACK_WATCHER.get().m_20615_(serverLevel);
                            if (watcher != null) {
                                // Adding 0.5 centers the watcher in the block column.
                                watcher.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                                serverLevel.m_7967_(watcher);
                                DiscAIMod.LOGGER.info("Black Watcher spawned (timer) in Ancient City at {} in chunk {}", spawnPos, checkChunk);
                                anySpawned = true;
                                // This break only leaves the dz loop; the check below leaves dx
                                // and the one at the top of the player loop ends the scan, so at
                                // most one watcher spawns per check.
                                break;
                            }
                        }
                    }
                }
                if (anySpawned) break;
            }
        }
    }

    /**
     * Tries up to 20 random columns in the chunk, scanning Y -20 down to -52, and returns the
     * block above the first match. Returns null when every column fails.
     */
    private static BlockPos findSpawnPositionInChunk(ServerLevel level, ChunkPos chunkPos) {
        for (int attempt = 0; attempt < 20; attempt++) {
            int x = chunkPos.m_45604_() + level.f_46441_.m_188503_(16);
            int z = chunkPos.m_45605_() + level.f_46441_.m_188503_(16);
            for (int y = -20; y >= -52; y--) { // древний город: пол около Y=-51
                BlockPos check = new BlockPos(x, y, z);
                if (level.m_8055_(check).m_280296_() && level.m_8055_(check.m_7494_()).m_60795_()) {
                    return check.m_7494_();
                }
            }
        }
        return null;
    }
}
