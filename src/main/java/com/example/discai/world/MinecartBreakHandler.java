package com.example.discai.world;

import com.example.discai.DiscAIMod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class MinecartBreakHandler {

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof MinecartChest chest)) return;

        // Только на сервере
        if (entity.m_9236_().f_46443_) return;
        // Только новые вагонетки, не загруженные с диска
        if (event.loadedFromDisk()) return;

        // 30% шанс поломки
        if (entity.m_9236_().f_46441_.m_188501_() < 0.3f) {
            // Создаём обычную вагонетку на том же месте
            Minecart cart = new Minecart(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            // The plain cart is added before the chest cart is discarded, so the replacement
            // appears in the same tick.
            entity.m_9236_().m_7967_(cart);

            // Удаляем вагонетку с сундуком
            chest.m_142687_(Entity.RemovalReason.DISCARDED);

            DiscAIMod.LOGGER.info("Minecart with chest replaced at {}", chest.m_20183_());
        }
    }
}
