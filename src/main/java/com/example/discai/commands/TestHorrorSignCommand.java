/*
 * Registers /testhorrorsign, an operator command that places a random horror sign two blocks in
 * front of the player and reports where it went.
 */
package com.example.discai.commands;

import com.example.discai.world.HorrorSignHelper;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class TestHorrorSignCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("testhorrorsign")
                .requires(source -> source.m_6761_(2)) // Требуется уровень OP 2
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    // Табличка в двух блоках перед игроком
                    BlockPos pos = player.m_20183_().m_5484_(player.m_6350_(), 2);
                    // The sign goes into the player's current level, at the computed position as
                    // is.
                    HorrorSignHelper.placeRandomHorrorSignForced(player.m_284548_(), pos);
                    // The position is shown to the player as a short x, y, z string.
                    player.m_213846_(Component.m_237113_("§aHorror sign placed at " + pos.m_123344_()));
                    return 1;
                })
        );
    }
}
