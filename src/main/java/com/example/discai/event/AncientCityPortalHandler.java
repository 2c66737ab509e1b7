/*
 * Turns a right-click with item f_220224_ on a VEIN_BLOCK that touches a FRAME_BLOCK into a
 * chance-gated trip between the warden dimension and Level.f_46428_. onRightClickWithEchoShard
 * filters the click, rolls against the configured chance, plays a sound and particles, then picks
 * the target level and moves the player there. findAdjacentReinforcedDeepslate supplies the frame
 * block whose x and z become the landing column, and findSafeTeleportPosition turns that column
 * into a landing block.
 */
package com.example.discai.event;

import com.example.discai.DiscAIMod;
import com.example.discai.config.ModConfig;
import com.example.discai.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AncientCityPortalHandler {

    private static final Block FRAME_BLOCK = Blocks.f_220863_; // reinforced deepslate
    private static final Block VEIN_BLOCK = Blocks.f_220856_; // sculk vein

    @SubscribeEvent
    public static void onRightClickWithEchoShard(PlayerInteractEvent.RightClickBlock event) {
        // Проверяем, что используем эхо-осколок
        if (!event.getItemStack().m_150930_(Items.f_220224_)) return;

        Level level = event.getLevel();
        // Returns when f_46443_ is set; the later casts to ServerLevel rely on this guard having
        // passed.
        if (level.f_46443_) return;

        BlockPos clickedPos = event.getPos();
        BlockState clickedState = level.m_8055_(clickedPos);

        DiscAIMod.LOGGER.info("Echo shard used on block at {}", clickedPos);

        // Проверка, что кликнули на sculk_vein
        if (clickedState.m_60734_() != VEIN_BLOCK) {
            DiscAIMod.LOGGER.info("Clicked block is not sculk_vein, it's {}", clickedState.m_60734_());
            return;
        }

        // Проверка соседних блоков
        BlockPos frameBlockPos = findAdjacentReinforcedDeepslate(level, clickedPos);
        if (frameBlockPos == null) {
            DiscAIMod.LOGGER.info("No adjacent reinforced deepslate found near sculk_vein at {}", clickedPos);
            return; // Нет рядом reinforced_deepslate
        }

        DiscAIMod.LOGGER.info("Found adjacent frame block at {}", frameBlockPos);

        // Проверка шанса активации
        double chance = ModConfig.COMMON.ancientCityPortalChance.get();
        // The click goes on only when the roll is at most chance: with chance 0.25, a roll of 0.3
        // prints the message and stops, 0.2 continues, and the log shows 25.0. A failed roll
        // leaves the event uncancelled.
        if (level.f_46441_.m_188500_() > chance) {
            event.getEntity().m_213846_(Component.m_237113_("Nothing happens..."));
            DiscAIMod.LOGGER.info("Portal activation failed due to chance ({}%)", chance * 100);
            return;
        }

        // Активация портала
        level.m_5594_(null, clickedPos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Sound and particles run before the ServerPlayer check, so a click by any other entity
        // produces only these effects.
        for (int i = 0; i < 20; i++) {
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123744_,
                clickedPos.m_123341_() + 0.5,
                clickedPos.m_123342_() + 0.5,
                clickedPos.m_123343_() + 0.5,
                0, 0, 0.1, 0, 1.0
            );
        }


        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel targetLevel;
            Component message;

            // Any dimension other than WARDEN_DIMENSION_KEY, not only Level.f_46428_, sends the
            // player into the warden dimension.
            if (level.m_46472_() == ModDimensions.WARDEN_DIMENSION_KEY) {
                targetLevel = player.m_20194_().m_129880_(Level.f_46428_); // Overworld
                message = Component.m_237113_("You return to the Overworld.");
            } else {
                targetLevel = player.m_20194_().m_129880_(ModDimensions.WARDEN_DIMENSION_KEY);
                message = Component.m_237113_("You enter the Realm of Wardens...");
            }

            if (targetLevel == null) {
                player.m_213846_(Component.m_237113_("Target dimension not available!"));
                DiscAIMod.LOGGER.error("Target dimension not loaded");
                return;
            }

            // The landing column reuses frameBlockPos x and z in the target level, so the
            // destination follows the frame's position, not the player's.
            BlockPos targetPos = findSafeTeleportPosition(targetLevel, frameBlockPos);
            // Adds 0.5 to x and z to land in the middle of the block and keeps the player's
            // current m_146908_ and m_146909_ values.
            player.m_8999_(targetLevel,
                targetPos.m_123341_() + 0.5,
                targetPos.m_123342_(),
                targetPos.m_123343_() + 0.5,
                player.m_146908_(),
                player.m_146909_()
            );

            player.m_213846_(message);
            event.setCanceled(true);

            DiscAIMod.LOGGER.info("Player {} teleported to {}",
                player.m_7755_().getString(),
                targetLevel.m_46472_().m_135782_()
            );
        }
    }

    /**
     * Checks the six neighbours in Direction.values() order and returns the first FRAME_BLOCK
     * found, or null when none touches the vein.
     */
    private static BlockPos findAdjacentReinforcedDeepslate(Level level, BlockPos veinPos) {
        for (Direction dir : Direction.values()) {
            BlockPos neighbor = veinPos.m_121945_(dir);
            if (level.m_8055_(neighbor).m_60734_() == FRAME_BLOCK) {
                return neighbor;
            }
        }
        return null;
    }

    /**
     * Starts at the WORLD_SURFACE heightmap y and accepts a block passing m_60795_ above one
     * passing m_280296_. Example: heightmap 70 tests y 70, then 72 through 80, and otherwise
     * returns (x, 100, z) without checks.
     */
    private static BlockPos findSafeTeleportPosition(ServerLevel level, BlockPos reference) {
        // Ищем безопасную позицию над точкой телепортации
        int x = reference.m_123341_();
        int z = reference.m_123343_();
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);

        BlockPos pos = new BlockPos(x, y, z);

        if (level.m_8055_(pos).m_60795_() &&
            level.m_8055_(pos.m_7495_()).m_280296_()) {
            return pos;
        }

        for (int offset = 2; offset <= 10; offset++) {
            BlockPos higher = pos.m_6630_(offset);
            if (level.m_8055_(higher).m_60795_() &&
                level.m_8055_(higher.m_7495_()).m_280296_()) {
                return higher;
            }
        }

        return new BlockPos(x, 100, z);
    }
}
