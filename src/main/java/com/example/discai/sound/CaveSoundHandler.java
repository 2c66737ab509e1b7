package com.example.discai.sound;

import com.example.discai.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", value = Dist.CLIENT)
public class CaveSoundHandler {
    /**
     * Reset on any tick outside a cave, so leaving a cave restarts the count from zero.
     */
    private static int soundTimer = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        Level level = player.m_9236_();
        boolean isInCave = player.m_20186_() < 50 && !level.m_45527_(player.m_20183_());

        if (isInCave) {
            soundTimer++;
            int interval = ModConfig.COMMON.caveSoundIntervalTicks.get();
            // The comparison is strict, so with an interval of 200 the roll happens on the 201st
            // cave tick.
            if (soundTimer > interval) {
                // The timer resets whether or not the roll succeeds, so after a failed roll the
                // next chance is a full interval later.
                soundTimer = 0;
                double chance = ModConfig.COMMON.caveSoundChance.get();
                if (level.f_46441_.m_188500_() < chance) {
                    SoundEvent sound;
                    // A coin flip picks between two vanilla sound events.
                    if (level.f_46441_.m_188499_()) {
                        sound = SoundEvents.f_11689_.m_203334_();
                    } else {
                        sound = SoundEvents.f_215777_;
                    }
                    level.m_5594_(player, player.m_20183_(), sound, SoundSource.AMBIENT, 1.0f, 1.0f);
                }
            }
        } else {
            soundTimer = 0;
        }
    }
}
