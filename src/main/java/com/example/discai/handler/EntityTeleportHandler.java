/*
 * On every server tick, finds players whose fear is above 50 and whose cooldown has passed. For
 * each, it picks one of the mod's spider mobs that is more than 20 blocks away but inside a box
 * around the player, and moves it close. teleportNearPlayer tries random spots on a ring 3 to 8
 * blocks out and otherwise drops the mob just above the player. LAST_TELEPORT stores the player's
 * f_19797_ value at the last move, allowing one move per player per 40 ticks.
 */
package com.example.discai.handler;

import com.example.discai.capability.FearCapability;
import com.example.discai.entity.ModEntities;
import com.example.discai.entity.SpiderEntity;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityTeleportHandler {

    private static final double TELEPORT_DISTANCE_SQR = 20.0 * 20.0; // телепортируем, если игрок дальше 20 блоков
    private static final int TELEPORT_COOLDOWN_TICKS = 40;
    /**
     * Weak keys let an entry go once its Player object is no longer referenced elsewhere.
     */
    private static final Map<Player, Integer> LAST_TELEPORT = new WeakHashMap<>(); // тик игрока при последней телепортации

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        for (ServerLevel level : event.getServer().m_129785_()) {
            for (Player player : level.m_6907_()) {
                if (player.m_5833_()) continue;
                // With no entry the default of -40 makes the difference at least 40 for any
                // non-negative count; after a move at tick 100 the player is skipped until tick
                // 140.
                if (player.f_19797_ - LAST_TELEPORT.getOrDefault(player, -TELEPORT_COOLDOWN_TICKS) < TELEPORT_COOLDOWN_TICKS) continue;

                player.getCapability(FearCapability.FEAR).ifPresent(cap -> {
                    // Only the first matching mob in the 48-block box is moved. The cooldown is
                    // recorded only when one is moved, so a player with no far spider is checked
                    // again next tick.
                    if (cap.getFear() > 50) {
                        // Ищем наших мобов вокруг
                        level.m_45976_(Mob.class, player.m_20191_().m_82400_(48))
                                .stream()
                                .filter(mob -> mob.m_20280_(player) > TELEPORT_DISTANCE_SQR)
                                .filter(mob -> mob instanceof SpiderEntity || mob.m_6095_() == ModEntities.SPIDER.get())
                                .findFirst()
                                .ifPresent(mob -> {
                                    teleportNearPlayer(mob, player);
                                    LAST_TELEPORT.put(player, player.f_19797_);
                                });
                    }
                });
            }
        }
    }

    private static void teleportNearPlayer(Mob mob, Player player) {
        ServerLevel level = (ServerLevel) mob.m_9236_();
        int maxAttempts = 20;

        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            // радиус телепортации
            double angle = level.f_46441_.m_188500_() * 2.0 * Math.PI;
            double radius = 3.0 + level.f_46441_.m_188500_() * 5.0; // 3 до 8 блоков
            // With angle 0 and radius 5, x is the player's x plus 5 and z stays the player's z.
            double x = player.m_20185_() + Math.cos(angle) * radius;
            double z = player.m_20189_() + Math.sin(angle) * radius;

            // Генерируем случайный Y в пределах ±3 блоков от игрока
            double yOffset = (level.f_46441_.m_188500_() - 0.5) * 6.0; // от -3 до +3
            double y = player.m_20186_() + yOffset;

            // Проверяем позицию для ног
            BlockPos feetPos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
            BlockPos groundPos = feetPos.m_7495_();
            BlockPos headPos = feetPos.m_7494_();

            // Опора должна быть твёрдой и не одним из исключённых блоков
            boolean solidGround = level.m_8055_(groundPos).m_280296_()
                    && level.m_8055_(groundPos).m_60734_() != Blocks.f_49991_
                    && level.m_8055_(groundPos).m_60734_() != Blocks.f_49990_
                    && level.m_8055_(groundPos).m_60734_() != Blocks.f_50752_;

            // Свободны ли ноги и голова
            boolean feetFree = !level.m_8055_(feetPos).m_280296_();
            boolean headFree = !level.m_8055_(headPos).m_280296_();

            // Не спавнить в жидкости
            boolean notLiquid = !level.m_8055_(feetPos).m_60819_().m_76170_()
                    && !level.m_8055_(headPos).m_60819_().m_76170_();

            // All four tests must hold; ground that passes m_280296_ is still refused if it is one
            // of the three excluded blocks.
            if (solidGround && feetFree && headFree && notLiquid) {
                // Телепортируем в центр проверенного блока
                mob.m_6021_(Math.floor(x) + 0.5, y, Math.floor(z) + 0.5);
                mob.m_5496_(SoundEvents.f_11852_, 1.0f, 1.0f);
                return; // успешно
            }
        }

        // Если не нашли позицию, телепортируем прямо к игроку
        mob.m_6021_(player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_()); // чуть выше игрока
        // The fallback move skips every ground and space check, and the sound plays on both paths.
        mob.m_5496_(SoundEvents.f_11852_, 1.0f, 1.0f);
    }
}
