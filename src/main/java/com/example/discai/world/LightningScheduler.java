package com.example.discai.world;

import com.example.discai.capability.FearCapability;
import com.example.discai.config.ModConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class LightningScheduler {
    /**
     * Shared across levels; a load of any server level, not only the overworld, resets it and
     * restarts the interval.
     */
    private static int tickCounter = 0;



    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel) {
            // Сброс счётчика при загрузке серверного уровня
            tickCounter = 0;
            System.out.println("[DiscAI] Lightning timer reset when performing on the world stage.");
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;
        int interval = ModConfig.COMMON.lightningInterval.get();
        // With an interval of N, the strike check runs on the Nth tick after each reset.
        if (tickCounter < interval) return;
        tickCounter = 0;

        // The threshold is truncated to an int and compared strictly, so with 60 a fear of exactly
        // 60 is spared but 60.5 is struck.
        int fearThreshold = ModConfig.COMMON.lightningFearThreshold.get().intValue();

        for (ServerLevel level : event.getServer().m_129785_()) {
            if (level.m_46472_() != Level.f_46428_) continue;

            for (ServerPlayer player : level.m_6907_()) {
                if (player.m_5833_()) continue;
                if (!level.m_45527_(player.m_20183_())) continue;

                player.getCapability(FearCapability.FEAR).ifPresent(cap -> {
                    if (cap.getFear() > fearThreshold) {
                        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
                        // Every qualifying player is struck at their own position each interval,
                        // not just one player.
                        bolt.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                        level.m_7967_(bolt);
                        System.out.println("[DiscAI] Lightning strikes a player " + player.m_7755_().getString());
                    }
                });
            }
        }
    }
}
