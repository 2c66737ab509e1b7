/*
 * Runs random cave events for players on the server. onPlayerTick decides when a player is in a
 * cave and off cooldown, then triggerCaveEvent picks one of three events. The spider event uses
 * findSafeSpawnPos together with isDarkEnough and hasLightSourceNearby to place up to three
 * spiders near the player. The other two events play a sound and either send a chat line or a
 * ScarePacket. cooldownMap holds each player's countdown in ticks, keyed by UUID.
 */
package com.example.discai.events;

import com.example.discai.config.ModConfig;
import com.example.discai.entity.ModEntities;
import com.example.discai.entity.SpiderEntity;
import com.example.discai.network.ModMessages;
import com.example.discai.network.ScarePacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CaveEventManager {
    /**
     * Remaining cave ticks before a player can get another event.
     */
    private static final Map<UUID, Integer> cooldownMap = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        if (player.m_5833_()) return;
        if (player.m_20186_() < player.m_9236_().m_141937_()) return;
        if (!isInCave(player)) return;

        UUID uuid = player.m_20148_();
        int cooldown = cooldownMap.getOrDefault(uuid, 0);
        // The count drops only on ticks that passed every guard above, so the 200-tick wait counts
        // cave time alone and leaving the cave pauses it.
        if (cooldown > 0) {
            cooldownMap.put(uuid, cooldown - 1);
            return;
        }
        // A draw under 0.005 starts an event, and the cooldown is set even when the chosen handler
        // exits early on its config check or finds no spot.
        if (player.m_9236_().f_46441_.m_188501_() < 0.005f) {
            triggerCaveEvent((ServerLevel) player.m_9236_(), player);
            cooldownMap.put(uuid, 200);
        }
    }

    private static boolean isInCave(Player player) {
        // Both must hold: y below 50 and m_45527_ false at the player's block position.
        return player.m_20186_() < 50 && !player.m_9236_().m_45527_(player.m_20183_());
    }

    private static void triggerCaveEvent(ServerLevel level, Player player) {
        // Each of the three case values maps to one event; any other value does nothing.
        int eventType = level.f_46441_.m_188503_(3);
        switch (eventType) {
            case 0: spawnSpiders(level, player); break;
            case 1: playWhisper(level, player); break;
            case 2: triggerScare(level, player); break;
        }
    }

    private static void triggerScare(ServerLevel level, Player player) {
        if (!ModConfig.COMMON.caveScareEnabled.get()) return;
        // This is a second gate after the config switch: a draw above caveScareChance skips, so
        // with a chance of 0.3 only draws up to 0.3 go through.
        if (level.f_46441_.m_188500_() > ModConfig.COMMON.caveScareChance.get()) return;
        if (player instanceof ServerPlayer serverPlayer) {
            ModMessages.sendToPlayer(serverPlayer, new ScarePacket());
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_215777_, SoundSource.HOSTILE, 0.8f, 1.2f);
        }
    }

    private static void spawnSpiders(ServerLevel level, Player player) {
        if (!ModConfig.COMMON.horrorSpiderEnabled.get()) return;
        if (player.m_7500_()) return; // в креативе не спавним
        boolean spawned = false;
        // Three separate searches mean zero to three spiders. The darkness and light-source checks
        // are repeated here because findSafeSpawnPos can return a fallback spot that failed them.
        for (int i = 0; i < 3; i++) {
            BlockPos spawnPos = findSafeSpawnPos(level, player.m_20183_(), 8);
            if (spawnPos != null && isDarkEnough(level, spawnPos) && !hasLightSourceNearby(level, spawnPos, 3)) {
                SpiderEntity spider = ModEntities.SPIDER.get().m_20615_(level);
                spider.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
                level.m_7967_(spider);
                spawned = true;
            }
        }
        if (spawned) player.m_213846_(Component.m_237113_("§cSpiders emerge from the darkness!"));
    }

    private static boolean isDarkEnough(ServerLevel level, BlockPos pos) {
        int blockLight = level.m_45517_(LightLayer.BLOCK, pos);
        int skyLight = level.m_45517_(LightLayer.SKY, pos);
        // В Minecraft значение яркости варьируется от 0 до 15. Темно если <= 7 (или даже < 8)
        return blockLight < 8 && skyLight < 8;
    }

    private static boolean hasLightSourceNearby(ServerLevel level, BlockPos center, int radius) {
        // Scans a cube of side 2*radius+1, which is 343 blocks for radius 3, and stops at the
        // first block from the listed set. Any other block counts as no light source, whatever
        // light it gives.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    // Проверяем, является ли блок одним из известных источников света
                    var state = level.m_8055_(pos);
                    if (state.m_60734_() == Blocks.f_50081_ ||
                            state.m_60734_() == Blocks.f_50082_ ||
                            state.m_60734_() == Blocks.f_50174_ ||
                            state.m_60734_() == Blocks.f_50123_ ||
                            state.m_60734_() == Blocks.f_49991_ ||
                            state.m_60734_() == Blocks.f_50141_ ||
                            state.m_60734_() == Blocks.f_50701_ ||
                            state.m_60734_() == Blocks.f_50386_ ||
                            state.m_60734_() == Blocks.f_50144_ ||
                            state.m_60734_() == Blocks.f_50681_ ||
                            state.m_60734_() == Blocks.f_50682_ ||
                            state.m_60734_() == Blocks.f_50139_ ||
                            state.m_60734_() == Blocks.f_50140_) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tries up to 30 random spots within radius horizontally and two blocks up or down. A spot
     * must pass m_60795_, and the block below it must pass m_280296_. The first such spot is kept
     * and returned if none also meets the darkness checks, so the result can be lit; null only
     * when no spot passed the first two tests.
     */
    private static BlockPos findSafeSpawnPos(ServerLevel level, BlockPos center, int radius) {
        BlockPos fallback = null;
        for (int attempt = 0; attempt < 30; attempt++) {
            // With radius 8 the draw is shifted by 8: a draw of 0 puts x eight blocks below the
            // centre, and a draw of 15 puts it seven blocks above.
            int x = center.m_123341_() + level.f_46441_.m_188503_(radius * 2) - radius;
            int z = center.m_123343_() + level.f_46441_.m_188503_(radius * 2) - radius;
            int y = center.m_123342_() + level.f_46441_.m_188503_(5) - 2;
            BlockPos pos = new BlockPos(x, y, z);
            if (!level.m_8055_(pos).m_60795_()) continue;
            if (!level.m_8055_(pos.m_7495_()).m_280296_()) continue;
            if (fallback == null) fallback = pos;
            if (isDarkEnough(level, pos) && !hasLightSourceNearby(level, pos, 3)) {
                return pos;
            }
        }
        if (fallback != null) {
            return fallback;
        }
        return null;
    }

    private static void playWhisper(ServerLevel level, Player player) {
        // Unlike the other two events, this one has no config switch.
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.AMBIENT, 0.5f, 1.5f);
        player.m_213846_(Component.m_237113_("§8[whisper] ...run..."));
    }
}
