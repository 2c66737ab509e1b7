package com.example.discai.sound;

import com.example.discai.ai.ModSounds;
import com.example.discai.capability.FearCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the client side only, so the timer counts local client ticks and the sound plays
 * only for this player.
 */
@Mod.EventBusSubscriber(modid = "discai", value = Dist.CLIENT)
public class BreathingSoundHandler {
    /**
     * Static and reset to 0 whenever either condition fails, so the full interval has to pass in
     * one unbroken stretch of cave time with enough fear.
     */
    private static int soundTimer = 0;
    private static final int INTERVAL_TICKS = 3000; // 2,5 минуты

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Tick events fire in two phases; keeping only END runs this once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        Level level = player.m_9236_();
        boolean isInCave = player.m_20186_() < 50 && !level.m_45527_(player.m_20183_());
        if (!isInCave) {
            soundTimer = 0;
            return;
        }

        // Проверяем страх (через capability)
        boolean[] fearHighEnough = {false};
        // Without the capability, fearHighEnough stays false and the timer resets. The one-element
        // array exists because a lambda can only capture effectively final locals.
        player.getCapability(FearCapability.FEAR).ifPresent(cap -> {
            fearHighEnough[0] = cap.getFear() >= 40.0f;
        });
        if (!fearHighEnough[0]) {
            soundTimer = 0;
            return;
        }

        soundTimer++;
        if (soundTimer >= INTERVAL_TICKS) {
            soundTimer = 0;
            SoundEvent sound = ModSounds.PLAYER_BREATHE.get();
            if (sound != null) {
                // Pitch is 0.9 plus up to 0.2 times a random draw, so it varies slightly on each
                // play.
                level.m_5594_(player, player.m_20183_(), sound, SoundSource.PLAYERS, 0.7f, 0.9f + level.f_46441_.m_188501_() * 0.2f);
            } else {
                System.err.println("[DiscAI] Sound event player_breathe is null!");
            }
        }
    }
}
