package com.example.discai.ai;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class WatchCheck {

    // Игрок смотрит на сущность: она в узком конусе взгляда (~14°) и видна
    public static boolean isLookingAt(ServerPlayer player, Entity entity) {
        Vec3 toEntity = entity.m_146892_().m_82546_(player.m_146892_()).m_82541_();
        return player.m_20154_().m_82526_(toEntity) > 0.97D && player.m_142582_(entity);
    }
}
