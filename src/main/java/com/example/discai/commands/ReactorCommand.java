/*
 * Registers /discai reactor autospawn on|off|reset for operators, and each branch calls
 * setAutoSpawn with true, false or null. The choice is kept in a ReactorAutoSpawnState saved data
 * on the overworld under the name reactor_autospawn, so it belongs to the world.
 */
package com.example.discai.commands;

import com.example.discai.data.ReactorAutoSpawnState;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ReactorCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The permission check sits on the reactor node, so it guards all three subcommands.
        dispatcher.register(
            Commands.m_82127_("discai")
                .then(Commands.m_82127_("reactor")
                    .requires(source -> source.m_6761_(2)) // Требуется уровень OP 2
                    .then(Commands.m_82127_("autospawn")
                        .then(Commands.m_82127_("on").executes(ctx -> setAutoSpawn(ctx.getSource(), true)))
                        .then(Commands.m_82127_("off").executes(ctx -> setAutoSpawn(ctx.getSource(), false)))
                        .then(Commands.m_82127_("reset").executes(ctx -> setAutoSpawn(ctx.getSource(), null)))))
        );
    }

    /**
     * A boxed Boolean lets null mean "reset" alongside on and off, and every branch returns 1.
     */
    private static int setAutoSpawn(CommandSourceStack source, Boolean enabled) {
        // Состояние хранится в Overworld, как в WorldEvents и ReactorMessageHandler
        ServerLevel overworld = source.m_81372_().m_7654_().m_129880_(Level.f_46428_);
        // This loads the saved data or creates a new one, under the name the other readers of this
        // state must also use.
        ReactorAutoSpawnState state = overworld.m_8895_().m_164861_(
                ReactorAutoSpawnState::load, ReactorAutoSpawnState::new, "reactor_autospawn");
        if (enabled == null) {
            state.clearOverride(); // снова решает конфиг (autoReactorEnabled)
            source.m_288197_(() -> Component.m_237113_("§e[DiscAI] §6Reactor auto-spawn in this world now follows the config"), true);
        } else {
            state.setEnabled(enabled);
            // The § codes colour the chat text, with green for enabled and red for disabled.
            source.m_288197_(() -> Component.m_237113_("§e[DiscAI] §6Reactor auto-spawn in this world " + (enabled ? "§aENABLED" : "§cDISABLED")), true);
        }
        return 1;
    }
}
