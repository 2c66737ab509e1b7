/*
 * Cancels any attack event whose damage source reports a Warden as its entity and whose target is
 * a BlackWatcherEntity, so those hits are dropped; attacks on any other target pass through
 * unchanged.
 */
package com.example.discai.handler;

import com.example.discai.entity.BlackWatcherEntity;

import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WardenNeutralHandler {

    @SubscribeEvent
    public static void onWardenAttack(LivingAttackEvent event) {
        // Если атакующий — Warden
        if (event.getSource().m_7639_() instanceof Warden) {
            // Если цель — наш BlackWatcher, отменяем атаку
            if (event.getEntity() instanceof BlackWatcherEntity) {
                event.setCanceled(true);
            }
        }
    }
}
