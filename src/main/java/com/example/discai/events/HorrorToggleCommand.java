/*
 * Registers the /horror toggle command for permission level 2 and above. The command flips the
 * caveScareEnabled common config value, saves the config spec, and reports the new state to the
 * caller; the true argument also broadcasts that message.
 */
package com.example.discai.events;

import com.example.discai.config.ModConfig;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class HorrorToggleCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("horror")
                .requires(source -> source.m_6761_(2)) // Требуется уровень OP 2
                .then(Commands.m_82127_("toggle").executes(ctx -> {
                    // The current value is read and negated before the write, so running the
                    // command twice restores the original state; the save that follows keeps it
                    // across restarts.
                    boolean enabled = !ModConfig.COMMON.caveScareEnabled.get();
                    ModConfig.COMMON.caveScareEnabled.set(enabled);
                    ModConfig.COMMON_SPEC.save();
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Horror cave scares " + (enabled ? "§aENABLED" : "§cDISABLED")), true);
                    // Brigadier takes 1 as the success result.
                    return 1;
                }))
        );
    }
}
