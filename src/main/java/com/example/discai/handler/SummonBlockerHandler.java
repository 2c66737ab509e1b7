/*
 * Watches every parsed command and cancels summons of discai:horror_spider while the
 * horrorSpiderEnabled config value is false, replying to the command source with a failure
 * message. Each command string is logged at info level before it is matched.
 */
package com.example.discai.handler;

import com.example.discai.DiscAIMod;
import com.example.discai.config.ModConfig;
import com.mojang.brigadier.ParseResults;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SummonBlockerHandler {

    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        ParseResults<CommandSourceStack> parse = event.getParseResults();
        String fullCommand = parse.getReader().getString();
        DiscAIMod.LOGGER.info("SummonBlockerHandler: command = {}", fullCommand);

        // The pattern accepts "summon" at the start, after a slash or after any whitespace, so
        // both "/summon discai:horror_spider" and "execute as @a run summon discai:horror_spider ~
        // ~ ~" match. The \b stops "discai:horror_spider_king" from matching, because "_" is a
        // word character.
        if (fullCommand.matches("(?s)(.*\\s|/)?summon\\s+discai:horror_spider\\b.*")) {
            DiscAIMod.LOGGER.info("SummonBlockerHandler: detected summon command, enabled = {}", ModConfig.COMMON.horrorSpiderEnabled.get());
            if (!ModConfig.COMMON.horrorSpiderEnabled.get()) {
                event.setCanceled(true);
                CommandSourceStack source = parse.getContext().getSource();
                source.m_81352_(Component.m_237113_("Spawning of horror spiders is disabled by /horrorspider disable"));
                DiscAIMod.LOGGER.info("SummonBlockerHandler: summon blocked");
            }
        }
    }
}
