/*
 * When a player arrives in discai:horror_dimension, builds a return portal near them unless a
 * HORROR_PORTAL_BACK block already lies within 50 blocks on every axis. The handler runs the scan
 * first, then asks findPlaceForPortal for a bottom corner, then builds a 4-wide, 5-tall frame in
 * the x/y plane and fills its inside. findPlaceForPortal tries up to 50 random spots near the
 * player's height and then up to 20 surface spots, and each candidate must pass isAreaClear. The
 * player is told the corner coordinates on success, or gets a failure message.
 */
package com.example.discai.dimension;

import com.example.discai.DiscAIMod;
import com.example.discai.ai.ModSounds;
import com.example.discai.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class AutoPortalGenerator {

    /**
     * Only a destination whose location equals this id triggers portal building; every other
     * dimension change returns at once.
     */
    private static final ResourceLocation HORROR_DIM = new ResourceLocation("discai", "horror_dimension");
    /**
     * buildPortal and isAreaClear share this size: a 4 by 5 frame leaves a 2 by 3 interior.
     */
    private static final int PORTAL_WIDTH = 4;
    private static final int PORTAL_HEIGHT = 5;

    // Минимальный Y для размещения портала
    private static final int MIN_PORTAL_Y = 5;

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!event.getTo().m_135782_().equals(HORROR_DIM)) return;

        ServerPlayer player = (ServerPlayer) event.getEntity();
        Level level = player.m_9236_();
        BlockPos playerPos = player.m_20183_();

      //   Проверяем, нет ли уже возвратного портала поблизости
         if (isPortalNearby(level, playerPos, 50)) {
             // Returning here stops repeat visits from stacking a new portal each time. Only
             // HORROR_PORTAL_BACK blocks count as an existing portal.
             DiscAIMod.LOGGER.info("Портал уже есть рядом, не создаём новый");
             return;
         }

        // A null corner means all 70 attempts failed, which leads to the else branch.
        BlockPos portalCorner = findPlaceForPortal(player, level, playerPos);
        if (portalCorner != null) {
            buildPortal(level, portalCorner);

            // ПРИВЯЗЫВАЕМ ЗВУК К ИГРОКУ – ИГРОК ВСЕГДА СЛЫШИТ
            player.m_5496_(ModSounds.PORTAL_CREATE.get(), 1.0f, 1.0f);

            // Дополнительно – звук в мире (чтобы другие могли слышать, но игрок уже услышит всегда)
            level.m_5594_(null, portalCorner, ModSounds.PORTAL_CREATE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);


            // The § codes colour the text. The printed position is the frame's bottom corner, not
            // its centre.
            player.m_213846_(Component.m_237113_("§aReturn portal created at coordinates: §e" +
                    portalCorner.m_123341_() + " " + portalCorner.m_123342_() + " " + portalCorner.m_123343_()));
            DiscAIMod.LOGGER.info("Return portal created at {}", portalCorner);
        } else {
            DiscAIMod.LOGGER.warn("Could not find a suitable place for the portal");
            player.m_213846_(Component.m_237113_("§cCould not create return portal – no suitable place"));
        }
    }

    private static void buildPortal(Level level, BlockPos corner) {
        // Строим рамку
        for (int x = 0; x < PORTAL_WIDTH; x++) {
            // The first pass writes the whole 4x5 rectangle. The 14 cells with x of 0 or 3, or y
            // of 0 or 4, get f_50197_, and the other 6 get f_50016_.
            for (int y = 0; y < PORTAL_HEIGHT; y++) {
                boolean isEdge = (x == 0 || x == PORTAL_WIDTH-1 || y == 0 || y == PORTAL_HEIGHT-1);
                BlockPos pos = corner.m_7918_(x, y, 0);
                if (isEdge) {
                    level.m_7731_(pos, Blocks.f_50197_.m_49966_(), 3);
                } else {
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); // воздух
                }
            }
        }
        // Заполняем внутреннюю часть портала блоками horror_portal_back_block
        for (int x = 1; x <= 2; x++) {
            // Overwrites exactly those 6 cells, x 1 to 2 and y 1 to 3, with HORROR_PORTAL_BACK.
            // These bounds are literal, so they must be edited together with PORTAL_WIDTH and
            // PORTAL_HEIGHT.
            for (int y = 1; y <= 3; y++) {
                BlockPos innerPos = corner.m_7918_(x, y, 0);
                // Заменяем на наш блок
                level.m_7731_(innerPos, ModBlocks.HORROR_PORTAL_BACK.get().m_49966_(), 3);
            }
        }
    }

    /**
     * Plays the creation sound at a position; the event handler makes the same call inline.
     */
    private static void playPortalCreationSound(Level level, BlockPos pos) {
        // Звук создания портала
        level.m_5594_(null, pos, ModSounds.PORTAL_CREATE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
    }

    private static BlockPos findPlaceForPortal(ServerPlayer player, Level level, BlockPos center) {
        int minDist = 10;
        int maxDist = 30;
        int maxAttempts = 50;

        float playerYaw = player.m_146908_();
        // lookX and lookZ form a unit vector from playerYaw, since sin² + cos² = 1, so the dot
        // product below is the cosine of the angle to each candidate.
        double lookX = Math.sin(Math.toRadians(-playerYaw));
        double lookZ = Math.cos(Math.toRadians(-playerYaw));

        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            double angle = Math.random() * 2 * Math.PI;
            // (int)(random * 20) yields 0 to 19, so distances run from 10 to 29.
            int distance = minDist + (int)(Math.random() * (maxDist - minDist));
            int dx = (int)(Math.cos(angle) * distance);
            // Truncation shortens offsets: angle 0.8 rad at distance 15 gives dx 10 and dz 10.
            int dz = (int)(Math.sin(angle) * distance);

            double toPortalX = dx;
            double toPortalZ = dz;
            double length = Math.sqrt(toPortalX * toPortalX + toPortalZ * toPortalZ);
            // Guards the normalising divisions below against a zero-length offset.
            if (length < 0.01) continue;
            toPortalX /= length;
            toPortalZ /= length;
            double dot = lookX * toPortalX + lookZ * toPortalZ;
            // A dot above 0.5 means the spot lies within 60 degrees of the playerYaw direction, so
            // only spots to the side or behind it survive.
            if (dot > 0.5) continue;

            // Ищем землю около Y игрока
            BlockPos candidate = findGroundPositionNearY(level, center.m_7918_(dx, 0, dz), center.m_123342_());
            // The ground search stays within 5 blocks of the player's y, so on steep terrain many
            // attempts end here and the loop moves on.
            if (candidate == null) continue;

            if (isAreaClear(level, candidate, PORTAL_WIDTH, PORTAL_HEIGHT)) {
                return candidate;
            }
        }

        // Запасной вариант
        for (int attempt = 0; attempt < 20; attempt++) {
            // The fallback drops the direction filter and the height window, and takes the topmost
            // surface of each column instead.
            double angle = Math.random() * 2 * Math.PI;
            int distance = minDist + (int)(Math.random() * (maxDist - minDist));
            int dx = (int)(Math.cos(angle) * distance);
            int dz = (int)(Math.sin(angle) * distance);
            BlockPos candidate = findGroundPositionSurface(level, center.m_7918_(dx, 0, dz));
            if (candidate == null) continue;
            if (isAreaClear(level, candidate, PORTAL_WIDTH, PORTAL_HEIGHT)) {
                return candidate;
            }
        }
        return null;
    }

    // Ищет землю примерно на уровне targetY (±5), но в то же время не ниже MIN_PORTAL_Y
    private static BlockPos findGroundPositionNearY(Level level, BlockPos pos, int targetY) {
        int x = pos.m_123341_();
        int z = pos.m_123343_();
        // Проверяем уровни от targetY - 5 до targetY + 5
        for (int yOffset = -5; yOffset <= 5; yOffset++) {
            // Eleven heights are tried, from targetY - 5 upward, and the first match wins, so the
            // lowest usable ground in the window is chosen. Heights outside the m_141937_ and
            // m_151558_ bounds are skipped.
            int y = targetY + yOffset;
            if (y < level.m_141937_() + 1 || y > level.m_151558_() - 2) continue;
            BlockPos check = new BlockPos(x, y, z);
            // Проверка: земля (твёрдый блок) и воздух над ней
            if (y < MIN_PORTAL_Y) continue; // портал не ниже 5
            // Two shapes qualify. A solid check with air above returns the cell above it; an air
            // check over solid ground returns check itself. Either way the result is the air cell
            // resting on the ground.
            if (level.m_8055_(check).m_280296_() && level.m_8055_(check.m_7494_()).m_60795_()) {
                // Дополнительно проверяем блок под землёй
                if (level.m_8055_(check.m_7495_()).m_60734_() != Blocks.f_50752_) {
                    // Both branches reject a spot whose block under the checked ground position is
                    // f_50752_.
                    return check.m_7494_();
                }
            } else if (level.m_8055_(check).m_60795_() && level.m_8055_(check.m_7495_()).m_280296_()) {
                // Воздух над твёрдым блоком
                if (level.m_8055_(check.m_7495_()).m_60734_() != Blocks.f_50752_) {
                    return check;
                }
            }
        }
        return null;
    }

    private static BlockPos findGroundPositionSurface(Level level, BlockPos pos) {
        int x = pos.m_123341_();
        int z = pos.m_123343_();
        // Scans downward from the top, so the first solid block with air above it is the topmost
        // surface of the column.
        for (int y = level.m_151558_() - 1; y > level.m_141937_() + 2; y--) {
            BlockPos check = new BlockPos(x, y, z);
            if (level.m_8055_(check).m_280296_() && level.m_8055_(check.m_7494_()).m_60795_()) {
                // The scan runs downward, so once the surface found is under MIN_PORTAL_Y nothing
                // lower can qualify; hence break rather than continue.
                if (y < MIN_PORTAL_Y) break; // слишком низко
                // An f_50752_ surface is passed over, and the scan continues down to the next
                // solid block with air above it.
                if (level.m_8055_(check).m_60734_() != Blocks.f_50752_) {
                    return check.m_7494_();
                }
            }
        }
        return null;
    }

    /**
     * Checks the same 4x5 rectangle that buildPortal fills, extending in +x and +y from corner at
     * a fixed z.
     */
    private static boolean isAreaClear(Level level, BlockPos corner, int width, int height) {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                BlockPos pos = corner.m_7918_(x, y, 0);
                // y only grows from corner, so this fails exactly when the corner itself is under
                // MIN_PORTAL_Y.
                if (pos.m_123342_() < MIN_PORTAL_Y) return false;
                boolean isEdge = (x == 0 || x == width-1 || y == 0 || y == height-1);
                if (isEdge) {
                    // Frame cells may hold anything but f_50752_, because buildPortal overwrites
                    // them. Only the 2x3 interior must already pass m_60795_.
                    if (level.m_8055_(pos).m_60734_() == Blocks.f_50752_) return false;
                } else {
                    if (!level.m_8055_(pos).m_60795_()) return false;
                }
            }
        }
        return true;
    }

    private static boolean isPortalNearby(Level level, BlockPos center, int radius) {
        // Проверяем, есть ли в радиусе блоки нашего портала
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Scans a cube with sides of 2 * radius + 1 around center. With radius 50 that is
                // 101³, about 1.03 million lookups when nothing is found; the scan returns at the
                // first HORROR_PORTAL_BACK block.
                for (int dy = -radius; dy <= radius; dy++) {
                    BlockPos checkPos = center.m_7918_(dx, dy, dz);
                    if (level.m_8055_(checkPos).m_60734_() == ModBlocks.HORROR_PORTAL_BACK.get()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
