/*
 * Registers the operator-only /horrorspider enable and disable commands, which write the
 * horrorSpiderEnabled flag in ModConfig's common settings and announce the change to the source.
 */
package com.example.discai.commands;

import com.example.discai.config.ModConfig;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HorrorSpiderCommand {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
            Commands.m_82127_("horrorspider")
                .requires(source -> source.m_6761_(2)) // Требуется уровень OP 2
                .then(Commands.m_82127_("enable").executes(ctx -> {
                    ModConfig.COMMON.horrorSpiderEnabled.set(true);
                    // Saving the spec right after set writes the changed value back to the config
                    // file, so it is kept beyond the running session.
                    ModConfig.COMMON_SPEC.save();
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Horror spider spawning §aENABLED"), true);
                    return 1;
                }))
                .then(Commands.m_82127_("disable").executes(ctx -> {
                    ModConfig.COMMON.horrorSpiderEnabled.set(false);
                    ModConfig.COMMON_SPEC.save();
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Horror spider spawning §cDISABLED"), true);
                    // Both branches return 1, with no check whether the flag already held the
                    // requested value.
                    return 1;
                }))
        );
    }
}
