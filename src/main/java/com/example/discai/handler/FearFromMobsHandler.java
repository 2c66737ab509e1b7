/*
 * Raises each fear-enabled player's fear about once per second, based on weighted horror mobs
 * within the configured radius, and syncs the new value to that player's client. onServerTick
 * throttles each player through lastUpdate and sums getFearWeight over the level's entities,
 * capping each mob at maxPerMob. It then scales the sum by the base amount and clamps the result
 * at 100. FearSyncPacket goes out only on a real change.
 */
package com.example.discai.handler;

import com.example.discai.capability.FearCapability;
import com.example.discai.capability.FearToggleCapability;
import com.example.discai.capability.IFearToggle;
import com.example.discai.config.ModConfig;
import com.example.discai.entity.BlackWatcherEntity;
import com.example.discai.entity.BolotnoeMobEntity;
import com.example.discai.entity.DVillagerEntity;
import com.example.discai.entity.FakePlayerEntity;
import com.example.discai.entity.GiantSquidEntity;
import com.example.discai.entity.HorrorEntity;
import com.example.discai.entity.PhantomFaceEntity;
import com.example.discai.entity.SpiderEntity;
import com.example.discai.entity.TricksterEntity;
import com.example.discai.network.FearSyncPacket;
import com.example.discai.network.ModMessages;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FearFromMobsHandler {

    /**
     * Wall-clock milliseconds of each player's last update, keyed by UUID.
     */
    private static final Map<UUID, Long> lastUpdate = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // The throttle uses system time rather than ticks, so a lagging server still updates each
        // player about once per real second.
        long currentTime = System.currentTimeMillis();
        double radius = ModConfig.COMMON.fearFromMobsRadius.get();
        double baseAmount = ModConfig.COMMON.fearFromMobsBaseAmountPerSecond.get();
        double maxPerMob = ModConfig.COMMON.fearFromMobsMaxPerMob.get();

        for (ServerLevel level : event.getServer().m_129785_()) {
            for (Player player : level.m_6907_()) {
                if (player.m_5833_()) continue;
                if (!(player instanceof ServerPlayer)) continue;

                // A player without the toggle capability counts as enabled.
                boolean fearEnabled = player.getCapability(FearToggleCapability.FEAR_TOGGLE)
                        .map(IFearToggle::isFearEnabled)
                        .orElse(true);
                if (!fearEnabled) continue;

                // Ограничение частоты обновления (раз в секунду)
                UUID uuid = player.m_20148_();
                long last = lastUpdate.getOrDefault(uuid, 0L);
                if (currentTime - last < 1000) continue;
                // The timestamp is stored before any mobs are counted, so a check that finds
                // nothing still waits a full second.
                lastUpdate.put(uuid, currentTime);

                double totalWeight = 0.0;
                for (Entity entity : level.m_142646_().m_142273_()) {
                    // Compares squared distances: with radius 16, anything beyond 256 squared
                    // units is skipped.
                    if (entity.m_20280_(player) > radius * radius) continue;
                    double weight = getFearWeight(entity);
                    if (weight > 0.0) {
                        // Each mob is capped on its own: with maxPerMob 1.5 two spiders of weight
                        // 2 add 3.0, and with baseAmount 0.5 the increase is 1.5.
                        totalWeight += Math.min(weight, maxPerMob);
                    }
                }

                if (totalWeight == 0.0) continue;

                double increase = totalWeight * baseAmount;
                player.getCapability(FearCapability.FEAR).ifPresent(cap -> {
                    double currentFear = cap.getFear();
                    double newFear = Math.min(currentFear + increase, 100.0);
                    // A player already at 100 sees no change and gets no packet; changes of 0.01
                    // or less are dropped too.
                    if (Math.abs(newFear - currentFear) > 0.01) {
                        cap.setFear((float) newFear);
                        ModMessages.sendToPlayer((ServerPlayer) player, new FearSyncPacket(player.m_20148_(), (float) newFear));
                    }
                });
            }
        }
    }

    private static double getFearWeight(Entity entity) {
        // Checks run in this order and the first matching type wins; any other entity, players
        // included, weighs 0.
        if (entity instanceof BlackWatcherEntity) return ModConfig.COMMON.fearFromMobsBlackWatcherWeight.get();
        if (entity instanceof SpiderEntity) return ModConfig.COMMON.fearFromMobsSpiderWeight.get();
        if (entity instanceof BolotnoeMobEntity) return ModConfig.COMMON.fearFromMobsBolotnoeWeight.get();
        if (entity instanceof PhantomFaceEntity) return ModConfig.COMMON.fearFromMobsPhantomFaceWeight.get();
        if (entity instanceof TricksterEntity) return ModConfig.COMMON.fearFromMobsTricksterWeight.get();
        if (entity instanceof FakePlayerEntity) return ModConfig.COMMON.fearFromMobsFakePlayerWeight.get();
        if (entity instanceof DVillagerEntity) return ModConfig.COMMON.fearFromMobsDVillagerWeight.get();
        if (entity instanceof GiantSquidEntity) return ModConfig.COMMON.fearFromMobsGiantSquidWeight.get();
        if (entity instanceof HorrorEntity) return ModConfig.COMMON.fearFromMobsHorrorWeight.get();
        return 0.0;
    }
}
