/*
 * Block that starts ReactorDestroyTask for its level when a player uses it on the server side
 * while m_6144_ holds. The start is refused with a chat message if the player fails the
 * m_20310_(2) check or if ReactorDestroyTask.isRunning reports a task for that level. Radius and y
 * range are read from the common config through the static getters.
 */
package com.example.discai.block;

import com.example.discai.config.ModConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ReactorBlock extends Block {

    /**
     * The getters read the config on each call, so callers see the current value rather than a
     * copy taken at load.
     */
    public static int getRadius() {
        return ModConfig.COMMON.reactorRadius.get();
    }

    public static int getMinY() {
        return ModConfig.COMMON.reactorMinY.get();
    }

    public static int getMaxY() {
        return ModConfig.COMMON.reactorMaxY.get();
    }

    public ReactorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Any other use, on the client side or without m_6144_, falls through to PASS.
        if (!level.m_5776_() && player.m_6144_()) {
            ServerLevel serverLevel = (ServerLevel) level;
            
            // Проверка прав оператора
            if (!player.m_20310_(2)) {
                player.m_213846_(Component.m_237113_("§cYou need operator permissions to activate the reactor!"));
                return InteractionResult.FAIL;
            }
            
            // Проверка, не запущено ли уже разрушение
            if (ReactorDestroyTask.isRunning(serverLevel)) {
                player.m_213846_(Component.m_237113_("§cDestruction already running!"));
                return InteractionResult.FAIL;
            } 
            player.m_213846_(Component.m_237113_("§aReactor activated! Destroying your world..."));
            // isRunning is checked just before start, so a second activation is refused while one
            // task is running for this level.
            ReactorDestroyTask.start(serverLevel, pos, player);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }
}
