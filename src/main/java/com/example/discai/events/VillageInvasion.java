/*
 * During night in the overworld, each level tick rolls 1 in CHANCE. On a success it spawns one
 * FakeVillagerEntity next to a random real villager found within 48 blocks of a player. Players
 * are tried in list order, and the pass ends at the first player who has villagers nearby, so at
 * most one fake appears per successful roll.
 */
package com.example.discai.events;

import com.example.discai.entity.FakeVillagerEntity;
import com.example.discai.entity.ModEntities;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class VillageInvasion {
    /**
     * The roll is nextInt-style against 600 on every END tick; at 20 ticks a second, a success
     * every 600 ticks on average is 30 seconds.
     */
    private static final int CHANCE = 600; // в среднем раз в 30 секунд ночью

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_ || !level.m_46462_()) return; // только ночью
        // The cheap random roll comes before any per-player entity search, so most ticks exit
        // here.
        if (level.f_46441_.m_188503_(CHANCE) != 0) return;

        for (ServerPlayer player : level.m_6907_()) {
            List<Villager> villagers = level.m_45976_(Villager.class, player.m_20191_().m_82400_(48));
            if (villagers.isEmpty()) continue;
            // Подделка появляется рядом со случайным жителем
            Villager villager = villagers.get(level.f_46441_.m_188503_(villagers.size()));
            FakeVillagerEntity fake = ModEntities.FAKE_VILLAGER.get().m_20615_(level);
            // A null result ends the whole pass instead of moving on to the next player.
            if (fake == null) return;
            // Offset by 1 block on x only, at the chosen villager's height and z.
            fake.m_6034_(villager.m_20185_() + 1.0, villager.m_20186_(), villager.m_20189_());
            level.m_7967_(fake);
            System.out.println("[DiscAI] Fake villager appeared near " + villager.m_20183_());
            // Returning after the first spawn means players later in the list get nothing from
            // this roll.
            return;
        }
    }
}
