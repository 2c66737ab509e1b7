/*
 * Cancels a fixed set of commands when a ServerPlayer runs them while in the
 * discai:horror_dimension level, and sends that player a message instead; other sources and other
 * dimensions run commands normally.
 */
package com.example.discai.event;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class DisableLocateCommand {
    
    private static final ResourceLocation HORROR_DIM = new ResourceLocation("discai", "horror_dimension");
    private static final Set<String> BLOCKED_COMMANDS = new HashSet<>(Arrays.asList(
        "locate", "time", "weather", "spawnpoint", "spreadplayers",
        "setworldspawn", "toggledownfall", "wsserver"
    ));
    
    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        String fullCommand = event.getParseResults().getReader().getString();
        if (fullCommand.isEmpty()) return;

        // Takes the first word after an optional leading slash: "/time set day" yields "time". The
        // set lookup is exact and case-sensitive.
        String commandName = fullCommand.startsWith("/") ? fullCommand.substring(1) : fullCommand;
        int spaceIndex = commandName.indexOf(' ');
        if (spaceIndex > 0) {
            commandName = commandName.substring(0, spaceIndex);
        }

        if (BLOCKED_COMMANDS.contains(commandName)) {
            CommandSourceStack source = event.getParseResults().getContext().getSource();
            // Sources without a ServerPlayer entity are not restricted.
            if (source.m_81373_() instanceof ServerPlayer player) {
                if (player.m_9236_().m_46472_().m_135782_().equals(HORROR_DIM)) {
                    source.m_81352_(Component.m_237113_(
                        "\u00a72\u0421ommand \u00a77/" + commandName + " \u00a74Unavaible in horror dimension."
                    ));
                    event.setCanceled(true);
                }
            }
        }
    }
}
