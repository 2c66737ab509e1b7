/*
 * On the END phase of each player tick, server side only, hands the player to its fear capability
 * and ticks it; players without that capability are skipped.
 */
package com.example.discai.events;

import com.example.discai.capability.FearCapability;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PlayerTickHandler {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        // Спад страха и синхронизация с клиентом
        player.getCapability(FearCapability.FEAR).ifPresent(fear -> {
            // setPlayer runs before tick so the capability has this tick's player when it decays
            // fear and syncs it.
            fear.setPlayer(player);
            fear.tick();
        });
    }
}
