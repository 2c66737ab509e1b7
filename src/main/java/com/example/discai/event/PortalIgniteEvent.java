/*
 * Works like the back-portal handler, but in every dimension and with a border of Blocks.f_50197_
 * or f_50134_. Right-clicking with f_42409_ or f_42613_ fills the empty 2×3 interior with
 * HORROR_PORTAL and plays PORTAL_CREATE from inside the portal. These are the same two border
 * blocks that PortalFrameBreakHandler treats as frame, so breaking this frame removes the portal.
 */
package com.example.discai.event;

import com.example.discai.ai.ModSounds;
import com.example.discai.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class PortalIgniteEvent {

    @SubscribeEvent
    public static void onUse(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();

        // Только на сервере
        if (level.f_46443_) return;

        Item item = event.getItemStack().m_41720_();
        if (item != Items.f_42409_ && item != Items.f_42613_) return;

        BlockPos pos = event.getPos().m_121945_(event.getFace());

        ServerLevel serverLevel = (ServerLevel) level;

        // The axisZ true search runs first; the event is cancelled only when a portal was placed,
        // so other clicks keep their normal effect.
        if (tryCreatePortal(serverLevel, pos, true) || tryCreatePortal(serverLevel, pos, false)) {
            event.setCanceled(true);
        }
    }

    private static boolean tryCreatePortal(ServerLevel level, BlockPos center, boolean axisZ) {
        // A true axisZ varies x and a false one varies z; start offsets -3..0 along the width and
        // -4..0 down let the clicked cell sit anywhere in the 4×5 rectangle, 20 starts per
        // orientation.
        for (int x = -3; x <= 0; x++) {
            for (int y = -4; y <= 0; y++) {
                BlockPos start = axisZ ? center.m_7918_(x, y, 0) : center.m_7918_(0, y, x);
                if (isValidFrame(level, start, axisZ)) {
                    // ✅ Заполняем 2x3 внутри рамки
                    for (int px = 1; px <= 2; px++) {
                        for (int py = 1; py <= 3; py++) {
                            BlockPos p = axisZ ? start.m_7918_(px, py, 0) : start.m_7918_(0, py, px);
                            level.m_46597_(p, ModBlocks.HORROR_PORTAL.get().m_49966_());
                        }
                    }

                    // 🔊 Проигрываем звук
                    BlockPos soundPos = axisZ ? start.m_7918_(1, 2, 0) : start.m_7918_(0, 2, 1);
                    level.m_5594_(
                            null, // все игроки в радиусе
                            soundPos, // позиция звука
                            ModSounds.PORTAL_CREATE.get(),
                            SoundSource.BLOCKS,
                            1.0F, 1.0F
                    );

                    return true;
                }
            }
        }
        return false;
    }


    private static boolean isValidFrame(Level level, BlockPos start, boolean axisZ) {
        for (int x = 0; x <= 3; x++) {
            for (int y = 0; y <= 4; y++) {
                BlockPos pos = axisZ ? start.m_7918_(x, y, 0) : start.m_7918_(0, y, x);
                // For start (2, 61, 0) with axisZ true, the border is x 2 and 5 and y 61 and 65,
                // and the interior is x 3..4, y 62..64.
                boolean edge = x == 0 || x == 3 || y == 0 || y == 4;
                Block block = level.m_8055_(pos).m_60734_();

                if (edge) {
                    if (block != Blocks.f_50197_ && block != Blocks.f_50134_) return false;
                } else {
                    if (!level.m_8055_(pos).m_60795_()) return false; // внутри — воздух
                }
            }
        }
        return true;
    }
}
