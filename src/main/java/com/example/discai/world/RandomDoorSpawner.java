/*
 * Puts random door pairs onto the surface of overworld-keyed chunks as they load. A chunk-load
 * handler rolls a configured chance, marks the chunk key as processed and requires a player
 * nearby. It then queues a placement task, and the server tick runs at most one queued task per
 * tick. Placement records each door's lower half in MOD_DOORS, and the break handler removes the
 * record when either half is broken. RandomDoorData is marked through m_77762_ after each change
 * to this shared state.
 */
package com.example.discai.world;

import com.example.discai.config.ModConfig;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class RandomDoorSpawner {

    /**
     * A key is added only after the chance roll passes, but before the player check, so a chunk
     * that passes the roll while no player is near is never tried again.
     */
    static final Set<Long> PROCESSED_CHUNKS = ConcurrentHashMap.newKeySet();
    private static final ConcurrentLinkedQueue<Runnable> PENDING_TASKS = new ConcurrentLinkedQueue<>();
    /**
     * Guards the tick drain so two runs never poll and execute tasks at the same time.
     */
    private static final AtomicBoolean PROCESSING = new AtomicBoolean(false);

    // Храним позиции всех созданных модом дверей (НИЖНИЙ БЛОК)
    static final Set<BlockPos> MOD_DOORS = ConcurrentHashMap.newKeySet();

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;
        RandomDoorData data = RandomDoorData.get(level); // загружает сохранённые двери и чанки

        double chance = ModConfig.COMMON.randomDoorSpawnChance.get();
        // Proceeds only when the roll does not exceed the configured chance. For example, a chance
        // of 0.05 lets a roll of 0.03 through.
        if (level.f_46441_.m_188500_() > chance) return;

        ChunkPos chunkPos = event.getChunk().m_7697_();
        long chunkKey = chunkPos.m_45588_();
        if (!PROCESSED_CHUNKS.add(chunkKey)) return;
        data.m_77762_();

        // Nearby means within 10 chunks on both axes, a 21 by 21 chunk square around each player.
        boolean hasPlayerNearby = level.m_6907_().stream().anyMatch(p ->
                Math.abs(p.m_146902_().f_45578_ - chunkPos.f_45578_) <= 10 &&
                        Math.abs(p.m_146902_().f_45579_ - chunkPos.f_45579_) <= 10
        );

        if (!hasPlayerNearby) return;

        // Placement is deferred to the tick handler instead of running inside the chunk-load
        // event.
        PENDING_TASKS.add(() -> tryPlaceDoor(level, chunkPos));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (PENDING_TASKS.isEmpty()) return;
        if (!PROCESSING.compareAndSet(false, true)) return;

        // Only one task runs per tick, so 30 queued chunks take 30 ticks to drain.
        Runnable task = PENDING_TASKS.poll();
        if (task != null) {
            task.run();
        }
        PROCESSING.set(false);
    }

    private static void tryPlaceDoor(ServerLevel level, ChunkPos chunkPos) {
        for (int attempt = 0; attempt < 5; attempt++) {
            // Five tries at random columns inside the chunk, each offset by a roll bounded by 16
            // from the chunk's m_45604_ and m_45605_ coordinates.
            int x = chunkPos.m_45604_() + level.f_46441_.m_188503_(16);
            int z = chunkPos.m_45605_() + level.f_46441_.m_188503_(16);
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos lowerPos = new BlockPos(x, y, z);
            BlockPos upperPos = lowerPos.m_7494_();

            // Both halves must fit below the height limit and into empty cells, on top of a block
            // that passes m_280296_.
            if (upperPos.m_123342_() >= level.m_151558_()) continue;
            if (!level.m_8055_(lowerPos).m_60795_()) continue;
            if (!level.m_8055_(upperPos).m_60795_()) continue;
            if (!level.m_8055_(lowerPos.m_7495_()).m_280296_()) continue;

            // Ставим часть двери нижнюю и верхнюю
            level.m_7731_(lowerPos, Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER), 3);
            // Placing the upper half explicitly gives the pair both halves; after the first
            // successful try the loop stops.
            level.m_7731_(upperPos, Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
            MOD_DOORS.add(lowerPos); // сохраняем только нижнюю половину для проверки
            // The data is marked after MOD_DOORS changes so it can save the new entry.
            RandomDoorData.get(level).m_77762_();

            System.out.println("[DiscAI] The door is created on " + lowerPos);
            return;
        }
    }

    // Публичный метод для проверки: является ли дверь нижней половины модовой
    public static boolean isModDoor(BlockPos pos) {
        return MOD_DOORS.contains(pos);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Handles breaks of either half. A direct hit removes the lower-half entry, and a hit one
        // block above a recorded lower half removes that half's entry.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        BlockPos pos = event.getPos();
        // Если ломают нижнюю половину модовой двери — удаляем её из множества
        if (MOD_DOORS.contains(pos)) {
            MOD_DOORS.remove(pos);
            RandomDoorData.get(level).m_77762_();
        }
        // Иначе, если ломают верхнюю половину, удаляем нижнюю
        else if (MOD_DOORS.contains(pos.m_7495_())) {
            MOD_DOORS.remove(pos.m_7495_());
            RandomDoorData.get(level).m_77762_();
        }
    }
}
