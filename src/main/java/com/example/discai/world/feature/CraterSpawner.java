/*
 * Periodically rolls for a crater near players on one server level: each end-phase tick advances a
 * shared counter, and on every 600th the counter resets and chunks around each player get a
 * 1-in-2000 roll, the first success passing its chunk to CraterGenerator.
 */
package com.example.discai.world.feature;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class CraterSpawner {
    private static final int CRATER_RARITY = 2000; // Chance 1/2000 chunky
    private static final int CHECK_INTERVAL_TICKS = 600; // Skanuj co 30 sekund (30s * 20 tps)
    /**
     * Static and advanced only after the phase and level checks, so it counts qualifying ticks,
     * not ticks per player.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Sprawdzaj tylko na końcu tiku (LevelTickEvent ma enum Phase)
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != Level.f_46428_) return;

        tickCounter++;
        if (tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        boolean generatedAny = false;
        // Dla każdego gracza na serwerze
        for (ServerPlayer player : serverLevel.m_6907_()) {
            // Stops at the first success, so each scan makes at most one crater attempt across all
            // players.
            if (generatedAny) break;
            int px = player.m_146902_().f_45578_;
            int pz = player.m_146902_().f_45579_;
            // Skanuj chunki wokół gracza (10 chunków in each dist)
            for (int dx = -10; dx <= 10 && !generatedAny; dx++) {
                for (int dz = -10; dz <= 10 && !generatedAny; dz++) {
                    int cx = px + dx;
                    int cz = pz + dz;
                    ChunkAccess chunk = serverLevel.m_6325_(cx, cz);
                    // Succeeds only when m_188503_(2000) returns 0; CRATER_RARITY is also handed
                    // to the generator.
                    if (serverLevel.f_46441_.m_188503_(CRATER_RARITY) == 0) {
                        CraterGenerator.tryGenerateCrater(serverLevel, chunk, CRATER_RARITY);
                        generatedAny = true;
                    }
                }
            }
        }
    }
}
