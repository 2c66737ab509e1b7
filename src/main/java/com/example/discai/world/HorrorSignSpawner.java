package com.example.discai.world;

import com.example.discai.DiscAIMod;
import com.example.discai.config.ModConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class HorrorSignSpawner {
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Login calls the load handler again with a new event for the level that m_129783_
        // returns; the saved count keeps repeated logins from going past the cap.
        onWorldLoad(new LevelEvent.Load(event.getEntity().m_20194_().m_129783_()));
    }

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != Level.f_46428_) return;

        int maxSigns = ModConfig.COMMON.maxHorrorSigns.get();
        if (maxSigns <= 0) {
            DiscAIMod.LOGGER.info("Horror signs disabled (maxHorrorSigns = 0)");
            return;
        }

        // Только если сервер запущен
        if (!serverLevel.m_7654_().m_130010_()) return;

        // Проверяем, есть ли игроки в мире
        boolean hasPlayerNearby = serverLevel.m_6907_().stream().anyMatch(p -> p.m_9236_() == serverLevel);
        if (!hasPlayerNearby) return;

        HorrorSignsData data = HorrorSignsData.get(serverLevel);
        int alreadyPlaced = data.getSignsPlaced();
        // The count is saved in HorrorSignsData across restarts, so raising maxHorrorSigns later
        // only places the difference.
        if (alreadyPlaced >= maxSigns) {
            DiscAIMod.LOGGER.info("Already placed {} horror signs (max {})", alreadyPlaced, maxSigns);
            return;
        }

        int toPlace = maxSigns - alreadyPlaced;
        int placed = 0;
        // The 200 attempts are shared by all signs, so fewer than toPlace may be placed.
        int maxAttempts = 200; // чтобы не зависнуть

        for (int attempts = 0; placed < toPlace && attempts < maxAttempts; attempts++) {
            // Случайные координаты
            BlockPos pos = findRandomSurfacePosition(serverLevel);
            if (pos != null && serverLevel.m_46749_(pos)) {
                boolean success = placeSignSafe(serverLevel, pos);
                if (success) {
                    placed++;
                    // Saved after each success, so a failure later in the loop still keeps the
                    // signs already counted.
                    data.setSignsPlaced(alreadyPlaced + placed);
                    DiscAIMod.LOGGER.info("Placed horror sign at {}", pos);
                }
            }
        }
        DiscAIMod.LOGGER.info("Placed {} new horror signs (total {}/{})", placed, alreadyPlaced + placed, maxSigns);
    }

    private static BlockPos findRandomSurfacePosition(ServerLevel level) {
        // Случайные координаты в пределах ±1000 блоков
        int x = level.f_46441_.m_188503_(2001) - 1000;
        int z = level.f_46441_.m_188503_(2001) - 1000;
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
        return new BlockPos(x, y, z);
    }

    private static boolean placeSignSafe(ServerLevel level, BlockPos pos) {
        try {
            HorrorSignHelper.placeRandomHorrorSign(level, pos);
            // Success is read back from the block, because placeRandomHorrorSign returns nothing
            // and simply returns early when a check fails.
            return level.m_8055_(pos).m_60713_(Blocks.f_50095_);
        } catch (Exception e) {
            DiscAIMod.LOGGER.warn("Failed to place horror sign at {}: {}", pos, e.getMessage());
            return false;
        }
    }
}
