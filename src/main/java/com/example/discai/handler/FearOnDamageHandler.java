/*
 * Adds a fixed 0.5 fear to a player on the server each time one of four horror mob types hurts
 * them, unless that player has switched fear off.
 */
package com.example.discai.handler;

import com.example.discai.capability.FearCapability;
import com.example.discai.capability.FearToggleCapability;
import com.example.discai.capability.IFearToggle;
import com.example.discai.entity.GiantAlexEntity;
import com.example.discai.entity.GiantFigureEntity;
import com.example.discai.entity.GiantSquidEntity;
import com.example.discai.entity.SpiderEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FearOnDamageHandler {

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.m_9236_().f_46443_) return;

            // Only a living entity returned by m_7639_ counts, so damage without one leaves fear
            // alone.
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                // Проверка toggle
                boolean fearEnabled = player.getCapability(FearToggleCapability.FEAR_TOGGLE)
                        .map(IFearToggle::isFearEnabled).orElse(true);
                // Without the toggle capability the player counts as enabled, as in
                // FearFromMobsHandler.
                if (!fearEnabled) return;

                // Если атакующий — один из мобов, которых мы хотим учесть
                boolean isHorrorMob = attacker instanceof SpiderEntity
                        || attacker instanceof GiantSquidEntity
                        || attacker instanceof GiantFigureEntity
                        || attacker instanceof GiantAlexEntity;

                // The amount is the same whatever damage was dealt.
                if (isHorrorMob) {
                    player.getCapability(FearCapability.FEAR).ifPresent(cap -> {
                        cap.addFear(0.5f);
                    });
                }
            }
        }
    }
}
