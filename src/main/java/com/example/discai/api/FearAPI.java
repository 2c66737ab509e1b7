/*
 * Static helpers that read and change a player's fear through the FearCapability capability.
 * getFear yields 0 when the player has no such capability, and in that case addFear and setFear do
 * nothing without any error.
 */
package com.example.discai.api;

import com.example.discai.capability.FearCapability;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class FearAPI {

    public static float getFear(Player player) {
        LazyOptional<FearCapability.IFear> cap =
                player.getCapability(FearCapability.FEAR);

        return cap.map(FearCapability.IFear::getFear).orElse(0f);
    }

    public static void addFear(Player player, float amount) {
        player.getCapability(FearCapability.FEAR)
                .ifPresent(cap -> cap.addFear(amount));
    }

    public static void setFear(Player player, float amount) {
        player.getCapability(FearCapability.FEAR)
                .ifPresent(cap -> cap.setFear(amount));
    }
}
