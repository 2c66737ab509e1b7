package com.example.discai.world;

import com.example.discai.config.ModConfig;
import com.example.discai.entity.GiantFigureEntity;
import com.example.discai.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class GiantFigureSpawner {
    /**
     * Static and shared by all levels; while positive, each server tick only counts it down.
     */
    private static int globalCooldown = 0; // глобальный счётчик для всех игроков

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Глобальный кулдаун — не чаще чем раз в минуту (1200 тиков)
        if (globalCooldown > 0) {
            globalCooldown--;
            return;
        }

        // The cooldown is set inside the loop, but only the overworld passes the dimension check,
        // so at most one figure spawns per tick.
        for (ServerLevel level : event.getServer().m_129785_()) {
            // Спавним только в Overworld
            if (level.m_46472_() != Level.f_46428_) continue;
            // В мире с этим сидом фигура не появляется

            long secretSeed = 7778749381209293789L;
            // A level whose value here matches this constant never gets a figure.
            if (level.m_7328_() == secretSeed) {
                continue;
            }

            double chance = ModConfig.COMMON.giantFigureSpawnChance.get();
            // Rolled every tick once the cooldown is over, so with a chance of 0.01 a spawn comes
            // roughly 100 ticks after the cooldown ends.
            if (level.f_46441_.m_188500_() > chance) continue;
            // Must run before the random index below, because a zero bound would be invalid.
            if (level.m_6907_().isEmpty()) continue;

            // Выбираем случайного игрока
            ServerPlayer player = level.m_6907_().get(level.f_46441_.m_188503_(level.m_6907_().size()));
            BlockPos spawnPos = findSpawnPosition(level, player.m_20183_());
            if (spawnPos == null) continue;

            GiantFigureEntity figure = ModEntities.GIANT_FIGURE.get().m_20615_(level);
            figure.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
            level.m_7967_(figure);

            // Устанавливаем кулдаун (например, 60 секунд = 1200 тиков)
            globalCooldown = 1200;

            System.out.println("[DiscAI] GiantFigure spawned on " + spawnPos);
        }
    }

    private static BlockPos findSpawnPosition(ServerLevel level, BlockPos center) {
        for (int attempt = 0; attempt < 20; attempt++) {
            // A bound of 101 minus 50 gives offsets from -50 to 50 inclusive.
            int x = center.m_123341_() + level.f_46441_.m_188503_(101) - 50;
            int z = center.m_123343_() + level.f_46441_.m_188503_(101) - 50;
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            // All four block checks must pass; otherwise another column is tried, and null comes
            // back after 20 failures.
            if (level.m_8055_(pos).m_60795_() &&
                    level.m_8055_(pos.m_7495_()).m_280296_() &&
                    level.m_8055_(pos.m_7494_()).m_60795_() &&
                    level.m_8055_(pos.m_6630_(2)).m_60795_()) {
                return pos;
            }
        }
        return null;
    }
}
