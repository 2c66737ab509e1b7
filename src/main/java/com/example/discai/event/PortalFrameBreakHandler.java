/*
 * When part of a horror portal is broken, removes the rest of it. A broken frame block starts a
 * search for a complete 4-wide, 5-tall frame with portal blocks inside, first in the X–Y plane and
 * then in the Z–Y plane; its frame blocks are then destroyed with drops and the inner 2×3 cells
 * cleared. A broken HORROR_PORTAL or HORROR_PORTAL_BACK block, as placed by the ignite handlers,
 * instead clears every portal block within five blocks on each axis.
 */
package com.example.discai.event;

import com.example.discai.DiscAIMod;
import com.example.discai.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class PortalFrameBreakHandler {

    /**
     * The interior offsets 1..2 and 1..3 are hard-coded in the loops below, not derived from these
     * sizes.
     */
    private static final int    FRAME_WIDTH  = 4;
    private static final int    FRAME_HEIGHT = 5;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level level = (Level) event.getLevel();
        if (level.f_46443_) return;   // только на сервере

        BlockPos brokenPos   = event.getPos();
        // The break event fires before the block is removed, so this state is the block being
        // broken and the frame search below still finds it in place.
        BlockState brokenState = level.m_8055_(brokenPos);

        boolean isFrame  = isFrameBlock(brokenState);
        boolean isPortal = isPortalBlock(brokenState);

        if (!isFrame && !isPortal) return;

        DiscAIMod.LOGGER.info("Block broken: {} at {}", brokenState.m_60734_(), brokenPos);

        if (isFrame) {
            // === Ломаем РАМУ ===
            BlockPos corner = findPortalCorner(level, brokenPos, false);
            // A null corner from the X–Y search switches to the Z–Y search; alongZ then also picks
            // the plane the destroy loop walks.
            boolean alongZ = corner == null; // рама вдоль оси Z
            if (alongZ) corner = findPortalCorner(level, brokenPos, true);
            if (corner == null) {
                DiscAIMod.LOGGER.warn("Could not find portal corner near {}", brokenPos);
                return;
            }

            DiscAIMod.LOGGER.info("Portal corner found at {}", corner);

            // Ломаем ВСЮ рамку
            for (int x = 0; x < FRAME_WIDTH; x++) {
                for (int y = 0; y < FRAME_HEIGHT; y++) {
                    BlockPos pos = at(corner, x, y, alongZ);
                    BlockState state = level.m_8055_(pos);
                    if (isFrameBlock(state)) {
                        level.m_46961_(pos, true);   // true = с дропом блоков
                        DiscAIMod.LOGGER.info("Destroyed frame block at {}", pos);
                    }
                }
            }

            // Ломаем 2×3 портальные блоки внутри
            destroyPortalBlocks(level, corner);

            DiscAIMod.LOGGER.info("Portal completely destroyed from frame break at {}", brokenPos);

        } else if (isPortal) {
            // === Ломаем ПОРТАЛЬНЫЙ блок напрямую ===
            // Ломаем все портальные блоки поблизости
            destroyNearbyPortalBlocks(level, brokenPos);
            DiscAIMod.LOGGER.info("Portal block destroyed, removed nearby portal blocks at {}", brokenPos);
        }
    }

    // Ломает 2×3 портальные блоки начиная с corner
    private static void destroyPortalBlocks(Level level, BlockPos corner) {
        // Clears the interior in both orientations from the same corner, (1..2, 1..3, 0) and (0,
        // 1..3, 1..2), without drops.
        for (int x = 1; x <= 2; x++) {
            for (int y = 1; y <= 3; y++) {
                BlockPos innerPos = corner.m_7918_(x, y, 0);
                if (isPortalBlock(level.m_8055_(innerPos))) {
                    level.m_46961_(innerPos, false);
                    DiscAIMod.LOGGER.info("Destroyed portal block at {}", innerPos);
                }
            }
        }

        for (int z = 1; z <= 2; z++) {
            for (int y = 1; y <= 3; y++) {
                BlockPos altInner = corner.m_7918_(0, y, z);
                if (isPortalBlock(level.m_8055_(altInner))) {
                    level.m_46961_(altInner, false);
                    DiscAIMod.LOGGER.info("Destroyed portal block (alternate orientation) at {}", altInner);
                }
            }
        }
    }

    // Ломает все портальные блоки в радиусе 5 блоков
    private static void destroyNearbyPortalBlocks(Level level, BlockPos center) {
        // Checks an 11×11×11 cube of 1331 positions, so portal blocks of any other portal within
        // five blocks are removed too.
        for (int dx = -5; dx <= 5; dx++) {
            for (int dy = -5; dy <= 5; dy++) {
                for (int dz = -5; dz <= 5; dz++) {
                    BlockPos p = center.m_7918_(dx, dy, dz);
                    BlockState s = level.m_8055_(p);
                    if (isPortalBlock(s)) {
                        level.m_46961_(p, false);
                        DiscAIMod.LOGGER.info("Destroyed nearby portal block at {}", p);
                    }
                }
            }
        }
    }

    // --- Вспомогательные методы ---
    private static boolean isFrameBlock(BlockState state) {
        return  state.m_60734_() == Blocks.f_50197_ ||
                state.m_60734_() == Blocks.f_50134_;
    }

    private static boolean isPortalBlock(BlockState state) {
        return  state.m_60734_() == ModBlocks.HORROR_PORTAL.get() ||
                state.m_60734_() == ModBlocks.HORROR_PORTAL_BACK.get();
    }

    private static BlockPos at(BlockPos corner, int along, int y, boolean alongZ) {
        return alongZ ? corner.m_7918_(0, y, along) : corner.m_7918_(along, y, 0);
    }

    /**
     * Tries width offset and y each in -10..10, 441 candidates, width outer and y inner, and
     * returns the first valid corner or null. Example: a frame block broken at y 64 in a frame
     * whose bottom row is at y 62 is matched at dy -2.
     */
    private static BlockPos findPortalCorner(Level level, BlockPos broken, boolean alongZ) {
        for (int dx = -10; dx <= 10; dx++) {
            for (int dy = -10; dy <= 10; dy++) {
                BlockPos candidate = at(broken, dx, dy, alongZ);
                if (isValidPortalFrame(level, candidate, alongZ)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    private static boolean isValidPortalFrame(Level level, BlockPos corner, boolean alongZ) {
        // Requires all 14 border cells: rows 0 and 4 across the width, then columns 0 and 3 at
        // heights 1..3.
        for (int x = 0; x < FRAME_WIDTH; x++) {
            if (!isFrameBlock(level.m_8055_(at(corner, x, 0, alongZ)))) return false;
            if (!isFrameBlock(level.m_8055_(at(corner, x, FRAME_HEIGHT - 1, alongZ)))) return false;
        }
        for (int y = 1; y < FRAME_HEIGHT - 1; y++) {
            if (!isFrameBlock(level.m_8055_(at(corner, 0, y, alongZ)))) return false;
            if (!isFrameBlock(level.m_8055_(at(corner, FRAME_WIDTH - 1, y, alongZ)))) return false;
        }

        // This check ignores alongZ and tests both planes, so one portal block in any of the
        // twelve cells is enough to accept the frame.
        boolean hasPortalInside = false;
        for (int x = 1; x <= 2; x++) {
            for (int y = 1; y <= 3; y++) {
                if (isPortalBlock(level.m_8055_(corner.m_7918_(x, y, 0)))) {
                    hasPortalInside = true;
                    break;
                }
            }
        }
        for (int z = 1; z <= 2; z++) {
            for (int y = 1; y <= 3; y++) {
                if (isPortalBlock(level.m_8055_(corner.m_7918_(0, y, z)))) {
                    hasPortalInside = true;
                    break;
                }
            }
        }
        return hasPortalInside;
    }
}
