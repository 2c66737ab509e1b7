/*
 * Registers /resetsafemodewarning, an operator command that clears the flag in the overworld's
 * reactor_message_state saved data. Clearing it means the reactor auto-spawn warning can be shown
 * again.
 */
package com.example.discai.commands;

import com.example.discai.data.ReactorMessageState;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ResetSafeModeWarningCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("resetsafemodewarning")
                .requires(source -> source.m_6761_(2)) // Требуется уровень OP 2
                .executes(ctx -> {
                    // The state lives on the overworld whichever level the command is run in.
                    ServerLevel overworld = ctx.getSource().m_81372_().m_7654_().m_129880_(Level.f_46428_);
                    // The name reactor_message_state must match the one used by the code that
                    // reads the flag.
                    ReactorMessageState state = overworld.m_8895_().m_164861_(
                            ReactorMessageState::load, ReactorMessageState::new, "reactor_message_state");
                    // Сообщение об авто-спавне реактора покажется снова при следующем входе OP
                    state.setMessageShown(false);
                    ctx.getSource().m_288197_(() -> Component.m_237113_("§e[DiscAI] §6The reactor auto-spawn warning will show again at the next login"), true);
                    // Always returns 1, even if the flag was already false.
                    return 1;
                })
        );
    }
}
