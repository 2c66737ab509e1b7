/*
 * Clears a box of blocks around a center in batches over server ticks instead of in one call.
 * start creates the single shared task, whose constructor lists every position in the box, and
 * registers it on the Forge event bus; each onServerTick then turns up to 200 listed positions
 * into air. The static instance allows one unfinished task at a time across all levels; isRunning
 * and stop read and clear it.
 */
package com.example.discai.block;

import com.example.discai.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Задача для пошагового уничтожения блоков реактора (чтоб не тормозило).
 */
public class ReactorDestroyTask {
    private static ReactorDestroyTask instance = null;
    private final ServerLevel level;
    private final BlockPos center;
    private final Player activator;
    private final List<BlockPos> blocksToDestroy = new ArrayList<>();
    private int currentIndex = 0;
    private boolean finished = false;

    /**
     * Listing happens inside the constructor, so start builds the whole list and sends both chat
     * messages before the task is registered for ticks.
     */
    private ReactorDestroyTask(final ServerLevel level, final BlockPos center, final Player activator) {
        this.level = level;
        this.center = center;
        this.activator = activator;
        prepareBlocks(); // Сразу вычисляем все координаты для уничтожения
    }

    private void prepareBlocks() {
        final int radius = ModConfig.COMMON.reactorRadius.get();
        final int minY = ModConfig.COMMON.reactorMinY.get();
        final int maxY = ModConfig.COMMON.reactorMaxY.get();

        // Радиус, но не выходим за пределы Minecraft (-30M до +30M)
        int minX = center.m_123341_() - radius;
        int maxX = center.m_123341_() + radius;
        int minZ = center.m_123343_() - radius;
        int maxZ = center.m_123343_() + radius;

        // Ограничение границ мира (стандартные -30M до +30M)
        minX = Math.max(minX, -30000000);
        maxX = Math.min(maxX, 30000000);
        minZ = Math.max(minZ, -30000000);
        maxZ = Math.min(maxZ, 30000000);

        // Width and depth are computed in int and the product in long; for example radius 10 with
        // Y from -64 to 320 gives 21 * 21 * 385 = 169785 positions, each stored in the list before
        // any is cleared.
        final long totalBlocks = (long) (maxX - minX + 1) * (maxZ - minZ + 1) * (maxY - minY + 1);
        activator.m_213846_(Component.m_237113_("§ePreparing " + totalBlocks + " blocks..."));

        // With y innermost, each column is queued from minY up to maxY before moving to the next
        // z.
        for(int x = minX; x <= maxX; x++) {
            for(int z = minZ; z <= maxZ; z++) {
                for(int y = minY; y <= maxY; y++) {
                    blocksToDestroy.add(new BlockPos(x, y, z));
                }
            }
        }
        activator.m_213846_(Component.m_237113_("§aDestruction ready. Starting..."));
    }

    /**
     * Запускает уничтожение блоков.
     */
    public static void start(final ServerLevel level, final BlockPos center, final Player activator) {
        // A finished task that is still registered does not block a new start; it is replaced here
        // and unregisters itself on its next tick.
        if (instance != null && !instance.finished) {
            activator.m_213846_(Component.m_237113_("§cReactor is already running!"));
            return;
        }
        instance = new ReactorDestroyTask(level, center, activator);
        MinecraftForge.EVENT_BUS.register(instance); // Регистрируем для серверных тиков
    }

    public static boolean isRunning(final ServerLevel level) {
        return instance != null && !instance.finished && instance.level == level;
    }

    public static void stop() {
        if (instance != null) {
            instance.finished = true;
            MinecraftForge.EVENT_BUS.unregister(instance); // Удаляем себя
            instance = null;
        }
    }

    @SubscribeEvent
    public void onServerTick(final TickEvent.ServerTickEvent event) {
        // Filtering to a single phase makes the batch run once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        if (finished) {
            MinecraftForge.EVENT_BUS.unregister(this); // Удаляем себя после завершения
            // The identity check keeps a newer task, started after this one finished, from being
            // cleared.
            if (instance == this) instance = null;
            return;
        }

        int blocksThisTick = 0;
        final int maxPerTick = 200; // Уничтожаем 200 блоков за тик (ajust for speed )

        while (currentIndex < blocksToDestroy.size() && blocksThisTick < maxPerTick) {
            final BlockPos pos = blocksToDestroy.get(currentIndex);
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); // Заменяем блок воздухом
            currentIndex++;
            blocksThisTick++;
        }

        // Завершение

        if (currentIndex >= blocksToDestroy.size()) {
            // Unregistering waits for the next tick's finished branch; an empty list finishes on
            // the first tick and reports 0 blocks destroyed.
            finished = true;
            activator.m_213846_(Component.m_237113_("§c[Reactor] Destruction completed! " + blocksToDestroy.size() + " blocks destroyed."));
        } else if (blocksThisTick > 0 && currentIndex % (maxPerTick * 20) == 0) {
            // Прогресс-бар каждые 4000 блоков
            int percent = (int) (currentIndex * 100.0 / blocksToDestroy.size());
            // After full ticks currentIndex moves in steps of 200, so it hits multiples of 4000
            // every 20 ticks; 4000 of 169785 prints 2%.
            activator.m_213846_(Component.m_237113_("§7Progress: " + percent + "% (" + currentIndex + "/" + blocksToDestroy.size() + ")"));
        }
    }
}
