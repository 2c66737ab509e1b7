/*
 * Registers /discai fear toggle, which flips the caller's personal fear setting held in
 * FearToggleCapability. The new state is written to the capability and announced to the player in
 * chat. It is then sent to that player's client as a FearToggleSyncPacket, so the client receives
 * the same state. Sources without a player are refused before any capability lookup.
 */
package com.example.discai.commands;

import com.example.discai.capability.FearToggleCapability;
import com.example.discai.network.FearToggleSyncPacket;
import com.example.discai.network.ModMessages;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FearToggleCommand {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
                Commands.m_82127_("discai")
                        .then(Commands.m_82127_("fear")
                                .then(Commands.m_82127_("toggle")
                                        .executes(ctx -> {
                                            // Sources that have no player give null here, which
                                            // the check below turns into an error result of 0.
                                            Player player = ctx.getSource().m_230896_();
                                            if (player == null) {
                                                ctx.getSource().m_81352_(Component.m_237113_("Only players can use this command"));
                                                return 0;
                                            }
                                            player.getCapability(FearToggleCapability.FEAR_TOGGLE).ifPresent(data -> {
                                                // The new state is computed once and reused for
                                                // storage, the message and the packet, so all three
                                                // agree; toggling twice from enabled ends enabled
                                                // again.
                                                boolean newState = !data.isFearEnabled();
                                                data.setFearEnabled(newState);
                                                Component msg = Component.m_237113_("Fear " + (newState ? "§aenabled" : "§cdisabled") + " for you.");
                                                player.m_213846_(msg);
                                                // ModMessages.sendToPlayer takes a ServerPlayer, so
                                                // the packet is skipped for any other Player type;
                                                // it carries the player's m_20148_ value alongside
                                                // the state.
                                                if (player instanceof ServerPlayer serverPlayer) {
                                                    ModMessages.sendToPlayer(serverPlayer, new FearToggleSyncPacket(player.m_20148_(), newState));
                                                }
                                            });
                                            // Returns 1 even when the capability is absent and
                                            // nothing changed.
                                            return 1;
                                        })
                                )
                        )
        );
    }
}
