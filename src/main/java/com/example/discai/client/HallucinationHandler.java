/*
 * At the end of each client tick, while the local player's fear is 90 or more, fires one of five
 * random effects. It then waits a random 400 to 799 ticks before the next. When fear drops below
 * 90 the cooldown resets, so reaching 90 again triggers an effect at once. Each effect is local to
 * the client: a sound, particles, or a PhantomFaceEntity added to the client level.
 */
package com.example.discai.client;

import com.example.discai.capability.FearCapability;
import com.example.discai.entity.ModEntities;
import com.example.discai.entity.PhantomFaceEntity;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", value = Dist.CLIENT)
public class HallucinationHandler {
    private static final Random RANDOM = new Random();
    /**
     * Shared static state, so it is not tied to any one player instance.
     */
    private static int cooldown = 0;
    private static final int MIN_COOLDOWN_TICKS = 400;  // ~20 секунд
    private static final int MAX_COOLDOWN_TICKS = 800;  // ~40 секунд

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in both phases; keeping only END makes the countdown advance once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        player.getCapability(FearCapability.FEAR).ifPresent(fear -> {
            float level = fear.getFear();
            if (level >= 90) {
                if (cooldown <= 0) {
                    triggerHallucination(player);
                    // nextInt(400) returns 0 to 399, so the cooldown becomes 400 to 799.
                    cooldown = MIN_COOLDOWN_TICKS + RANDOM.nextInt(MAX_COOLDOWN_TICKS - MIN_COOLDOWN_TICKS);
                } else {
                    // The countdown only runs while fear stays at or above 90.
                    cooldown--;
                }
            } else {
                cooldown = 0; // сброс, если страх упал
            }
        });
    }

    private static void triggerHallucination(LocalPlayer player) {
        // Picks uniformly from 0 to 4, and each case maps to exactly one effect.
        int type = RANDOM.nextInt(5); // 5 типов галлюцинаций
        switch (type) {
            case 0 -> whisperSound(player);      // шёпот
            case 1 -> phantomFace(player);       // лицо в темноте
            case 2 -> screenFlash(player);       // вспышка
            case 3 -> shadowParticles(player);   // частицы тьмы
            case 4 -> distantScream(player);     // далёкий крик
        }
    }

    private static void whisperSound(LocalPlayer player) {
        // Volume 0.6, with pitch random between 0.5 and 1.0.
        player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_11899_, SoundSource.AMBIENT,
                0.6f, 0.5f + RANDOM.nextFloat() * 0.5f);
    }

    private static void phantomFace(LocalPlayer player) {
        // Returns unless f_46443_ is true; the ClientLevel cast below depends on this.
        if (!player.m_9236_().f_46443_) return;
        PhantomFaceEntity face = ModEntities.PHANTOM_FACE.get().m_20615_(player.m_9236_());
        if (face != null) {
            // Offsets range from -4 to 4 horizontally and -1 to 2 vertically around the player.
            double dx = (RANDOM.nextDouble() - 0.5) * 8;
            double dz = (RANDOM.nextDouble() - 0.5) * 8;
            double dy = (RANDOM.nextDouble() * 3) - 1;
            face.m_6034_(player.m_20185_() + dx, player.m_20186_() + dy, player.m_20189_() + dz);
            ((ClientLevel) player.m_9236_()).m_104627_(face.m_19879_(), face);
        }
    }

    private static void screenFlash(LocalPlayer player) {
        // Эффект вспышки частицами вокруг игрока
        for (int i = 0; i < 30; i++) {
            player.m_9236_().m_7106_(ParticleTypes.f_123747_,
                    player.m_20185_() + (RANDOM.nextDouble() - 0.5) * 2,
                    player.m_20186_() + RANDOM.nextDouble() * 2,
                    player.m_20189_() + (RANDOM.nextDouble() - 0.5) * 2,
                    0, 0, 0);
        }
    }

    private static void shadowParticles(LocalPlayer player) {
        // Fifty particles in a 4 by 4 box up to 2.5 blocks high, each given an upward velocity
        // argument of 0.05.
        for (int i = 0; i < 50; i++) {
            player.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    player.m_20185_() + (RANDOM.nextDouble() - 0.5) * 4,
                    player.m_20186_() + RANDOM.nextDouble() * 2.5,
                    player.m_20189_() + (RANDOM.nextDouble() - 0.5) * 4,
                    0, 0.05, 0);
        }
    }

    private static void distantScream(LocalPlayer player) {
        // Fixed volume 0.8 and pitch 0.7 in the HOSTILE category.
        player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_215777_, SoundSource.HOSTILE, 0.8f, 0.7f);
    }
}
