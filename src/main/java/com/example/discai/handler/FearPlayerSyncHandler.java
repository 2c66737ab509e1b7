/*
 * On login, sends the player's fear on/off setting from their toggle capability to their client;
 * nothing is sent when the capability is absent.
 */
package com.example.discai.handler;

import com.example.discai.capability.FearToggleCapability;
import com.example.discai.network.FearToggleSyncPacket;
import com.example.discai.network.ModMessages;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FearPlayerSyncHandler {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(FearToggleCapability.FEAR_TOGGLE).ifPresent(cap -> {
                // The packet carries the player's UUID alongside the flag.
                ModMessages.sendToPlayer(player, new FearToggleSyncPacket(player.m_20148_(), cap.isFearEnabled()));
            });
        }
    }
}
