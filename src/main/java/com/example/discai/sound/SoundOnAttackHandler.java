/*
 * When a player is hurt on the server and the damage source names an entity whose type is one of
 * the ModEntities entries, this plays SCARE at the player's position. The null first argument to
 * the sound call means the hurt player hears it too, not just the others nearby.
 */
package com.example.discai.sound;

import com.example.discai.ai.ModSounds;
import com.example.discai.entity.ModEntities;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SoundOnAttackHandler {
    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // The check stops the client-side hurt event from playing the sound a second time.
        if (player.m_9236_().f_46443_) return;
        Entity attacker = event.getSource().m_7639_();
        // Damage with no responsible entity, such as falling or drowning, never plays the scare
        // sound.
        if (attacker == null) return;
        // Только мобы этого мода
        boolean isModMob = ModEntities.ENTITY_TYPES.getEntries().stream().anyMatch(type -> type.get() == attacker.m_6095_());
        if (isModMob) {
            player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.SCARE.get(), SoundSource.HOSTILE, 1.0f, 1.0f);
        }
    }
}
