/*
 * Reacts to a player looking at an entity: when WatchCheck.isLookingAt is true, the entity gets
 * m_146870_ and the player gets one fixed chat line.
 */
package com.example.discai.ai;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityBehavior {

    public static void tick(ServerPlayer player, Entity entity) {

        if (WatchCheck.isLookingAt(player, entity)) {

            entity.m_146870_(); // исчезает

            player.m_213846_(
                    Component.m_237113_("...you weren't supposed to see this")
            );
        }
    }
}
