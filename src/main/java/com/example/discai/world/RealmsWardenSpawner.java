/*
 * Keeps a small population of wardens in the warden_dimension level. Every 600 ticks of that level
 * it counts the wardens among all entities. Below the cap, it walks the players, trying up to 10
 * surface spots around each, with an 80% roll for each found spot. At most one warden spawns per
 * check, because the first success stops both loops.
 */
package com.example.discai.world;

import com.example.discai.DiscAIMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class RealmsWardenSpawner {

    private static final double SPAWN_CHANCE = 0.8; // 80% шанс
    private static final int MAX_WARDENS_PER_WORLD = 3;
    private static final int CHECK_INTERVAL_TICKS = 600;
    /**
     * Shared static counter, incremented only by ticks of the matching level and reset to 0 each
     * time it reaches 600, about 30 seconds at 20 ticks per second.
     */
    private static int tickCounter = 0;
    private static final ResourceKey<Level> WARDEN_DIMENSION_KEY = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("discai", "warden_dimension")
    );

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;
        if (!level.m_46472_().equals(WARDEN_DIMENSION_KEY)) return;

        tickCounter++;
        if (tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        // Считаем текущих Warden в мире
        long currentWardens = 0;
        // Scans every entity in the level on each check, not only those near players.
        for (Entity entity : level.m_142646_().m_142273_()) {
            if (entity instanceof Warden) {
                currentWardens++;
            }
        }
        // With 2 wardens present one more can spawn, so the count can reach 3 but a single check
        // never pushes it past 3.
        if (currentWardens >= MAX_WARDENS_PER_WORLD) return;

        // Пытаемся заспавнить
        boolean anySpawned = false;
        for (ServerPlayer player : level.m_6907_()) {
            if (anySpawned) break;
            // 10 попыток найти место для спавна рядом с этим игроком
            for (int attempt = 0; attempt < 10; attempt++) {
                BlockPos spawnPos = findSpawnPositionAround(level, player.m_20183_());
                if (spawnPos == null) continue;

                // The roll comes after a position is found, so a roll above 0.8 uses up one of the
                // ten attempts.
                if (level.f_46441_.m_188500_() > SPAWN_CHANCE) continue;

                Warden warden = EntityType.f_217015_.m_20615_(level);
                if (warden == null) continue;

                // Centred in x and z and standing at the surface height that
                // findSpawnPositionAround returned.
                warden.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                level.m_7967_(warden);
                DiscAIMod.LOGGER.info("Warden spawned in Warden Dimension at {}", spawnPos);
                anySpawned = true;
                break;
            }
        }
    }

    /**
     * Up to 20 random columns within 10 blocks of center on x and z. The offset subtracts 10 from
     * a roll bounded by 21. Returns the first surface cell that is empty and has a block below it
     * passing m_280296_, or null.
     */
    private static BlockPos findSpawnPositionAround(ServerLevel level, BlockPos center) {
        for (int attempt = 0; attempt < 20; attempt++) {
            int x = center.m_123341_() + level.f_46441_.m_188503_(21) - 10;
            int z = center.m_123343_() + level.f_46441_.m_188503_(21) - 10;
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_()) {
                return pos;
            }
        }
        return null;
    }
}
