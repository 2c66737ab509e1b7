/*
 * Adds hidden underground structures when entities place blocks in the overworld-keyed level and
 * some random extras next to them. Each block-place event queues a task on the server executor.
 * The task reads the per-level MineshaftWorldData and picks the first template name that has no
 * recorded entry. It then scans the placed block's column for a covered underground spot away from
 * recorded positions. It carves a walled cavity there, places the template, records the position
 * and count, and rolls for a watcher entity, replaced blocks, a single block, and a long tunnel.
 * The recorded structures tag is the state shared between placement and the distance check.
 */
package com.example.discai.world;

import com.example.discai.entity.BlackWatcherEntity;
import com.example.discai.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class MineshaftStructureGenerator {

    /**
     * Array order matters: the task takes the first name that the structures tag has no key for,
     * so templates are used from first to last.
     */
    private static final String[] STRUCTURES = {
            "mine_netherrack_obsidian_1",
            "mine_netherrack_obsidian_2",
            "mine_netherrack_obsidian_3"
    };
    /**
     * Checked against the persisted generated count before any search, so once the count reaches
     * 100 every later placement returns early.
     */
    private static final int MAX_STRUCTURES = 100;
    /**
     * Compared as a squared distance, 48 * 48 = 2304, measured in all three axes including height.
     */
    private static final int MIN_DISTANCE_BETWEEN = 48;

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (level.f_46443_) return;
        if (level.m_46472_() != Level.f_46428_) return;

        // Выполняем логику через исполнитель сервера
        level.m_7654_().execute(() -> {
            // The world data is read when the task runs on the executor, not when the event fires,
            // so two queued tasks see each other's recorded entries.
            MineshaftWorldData worldData = MineshaftWorldData.get(level);
            if (worldData.getGeneratedCount() >= MAX_STRUCTURES) return;

            CompoundTag mineshaftData = worldData.getStructuresData();
            String chosen = null;
            for (String struct : STRUCTURES) {
                // A name is treated as used when the structures tag passes this key check for it;
                // if all three pass, chosen stays null and nothing happens.
                if (!mineshaftData.m_128441_(struct)) {
                    chosen = struct;
                    break;
                }
            }
            if (chosen == null) return;

            BlockPos placedPos = event.getPos();
            // Only the placed block's x and z are used; the search picks its own height in that
            // column.
            BlockPos spawnPos = findUndergroundPosition(level, placedPos.m_123341_(), placedPos.m_123343_(), worldData);
            if (spawnPos == null) return;

            // Спавним структуру в новой пустоте
            if (spawnStructureWithCavity(level, spawnPos, chosen)) {
                // The keys x, y and z must match the ones isNearExistingStructure reads back, or
                // the entry is skipped by later distance checks.
                CompoundTag posTag = new CompoundTag();
                posTag.m_128405_("x", spawnPos.m_123341_());
                posTag.m_128405_("y", spawnPos.m_123342_());
                posTag.m_128405_("z", spawnPos.m_123343_());
                // Position and count are recorded only after the template was placed, so a missing
                // template leaves no record even though its cavity was already carved.
                worldData.putStructurePosition(chosen, posTag);
                worldData.incrementGeneratedCount();

                System.out.println("[DiscAI] Structure generated: " + chosen + " at " + spawnPos
                        + " (total: " + worldData.getGeneratedCount() + "/" + MAX_STRUCTURES + ")");

                // Шанс спавна чёрного наблюдателя
                if (level.f_46441_.m_188501_() < 0.2f) {
                    // Runs only when the roll above falls below 0.2; a null from the factory skips
                    // the spawn silently.
                    BlackWatcherEntity watcher = ModEntities.BLACK_WATCHER.get().m_20615_(level);
                    if (watcher != null) {
                        // Centred on the block in x and z, one block above the cavity floor height
                        // that spawnPos marks.
                        watcher.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 1, spawnPos.m_123343_() + 0.5);
                        level.m_7967_(watcher);
                    }
                }

                // Заменяем несколько случайных блоков рядом со структурой
                if (level.f_46441_.m_188501_() < 0.4f) {
                    // The dig centre is offset by subtracting 7 from a roll bounded by 15
                    // horizontally and 2 from a roll bounded by 5 vertically. Each of the five
                    // cells is then offset by subtracting 1 from a roll bounded by 3 on every
                    // axis.
                    BlockPos digPos = spawnPos.m_7918_(level.f_46441_.m_188503_(15) - 7, level.f_46441_.m_188503_(5) - 2, level.f_46441_.m_188503_(15) - 7);
                    for (int i = 0; i < 5; i++) {
                        BlockPos p = digPos.m_7918_(level.f_46441_.m_188503_(3) - 1, level.f_46441_.m_188503_(3) - 1, level.f_46441_.m_188503_(3) - 1);
                        // Only cells holding f_50069_ or f_50493_ are replaced. carveCavity builds
                        // its walls from f_50069_, so these cells can land on the cavity's own
                        // walls.
                        if (level.m_8055_(p).m_60734_() == Blocks.f_50069_ || level.m_8055_(p).m_60734_() == Blocks.f_50493_) {
                            level.m_7731_(p, Blocks.f_50546_.m_49966_(), 3);
                        }
                    }
                }

                // Блок неподалёку (с небольшим шансом)
                if (level.f_46441_.m_188501_() < 0.15f) {
                    // The y offset is fixed at 1, which is the template's base height, so this
                    // unconditional set can overwrite a block of the placed template.
                    BlockPos chestPos = spawnPos.m_7918_(level.f_46441_.m_188503_(12) - 6, 1, level.f_46441_.m_188503_(12) - 6);
                    level.m_7731_(chestPos, Blocks.f_50077_.m_49966_(), 3);
                }

                // Частичные туннели (с большим шансом)
                if (level.f_46441_.m_188501_() < 0.6f) {
                    Direction dir = Direction.m_122407_(level.f_46441_.m_188503_(4)); // только горизонтальные (0-3)
                    // The tunnel starts at spawnPos, at the cavity floor height, and runs outward
                    // from inside the cavity.
                    spawnTunnel(level, spawnPos, dir);
                }
            }
        });
    }

    public static void onChunkLoad(ChunkEvent.Load event) {
        // Генерация не зависит от загрузки чанков
    }

    /**
     * Walks 120 steps from start, moving one block in dir after each step. At every step it clears
     * a 2x2 square spanning x and y offsets 0 and 1 from the current cell, skipping f_50752_. The
     * z offset is always 0, whatever the direction.
     */
    private static void spawnTunnel(ServerLevel level, BlockPos start, Direction dir) {
        int length = 120;
        BlockPos.MutableBlockPos pos = start.m_122032_();
        for (int i = 0; i < length; i++) {
            // Туннель 2x2
            for (int dx = 0; dx < 2; dx++) {
                for (int dy = 0; dy < 2; dy++) {
                    BlockPos p = pos.m_7918_(dx, dy, 0);
                    // Коренную породу не трогаем, остальное заменяем на воздух
                    if (level.m_8055_(p).m_60734_() != Blocks.f_50752_) {
                        level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
            // The step happens after clearing, so the start cell itself is cleared first.
            pos.m_122173_(dir);
        }
    }

    /**
     * Scans the column from maxY down to minY and returns the first height that passes every
     * check, or null. The bounds come from the level's limits. For example, with limits of -64 and
     * 320, minY = max(-59, 20) = 20 and maxY = min(300, 80) = 80. If the limits leave minY above
     * maxY, it returns null before scanning.
     */
    private static BlockPos findUndergroundPosition(ServerLevel level, int x, int z, MineshaftWorldData worldData) {
        int minY = Math.max(level.m_141937_() + 5, 20);
        int maxY = Math.min(level.m_151558_() - 20, 80);
        if (minY > maxY) return null;
        for (int y = maxY; y >= minY; y--) {
            BlockPos center = new BlockPos(x, y, z);
            BlockState below = level.m_8055_(center.m_7495_());
            // The floor cell under the candidate must not be empty, f_49990_ or f_49991_.
            if (below.m_60795_() || below.m_60734_() == Blocks.f_49990_ || below.m_60734_() == Blocks.f_49991_) continue;
            if (level.m_8055_(center).m_60734_() == Blocks.f_50752_) continue;
            // Leaves room for the cavity, which reaches 15 blocks above the candidate, plus a
            // margin of 2 below the height limit.
            if (y + 15 > level.m_151558_() - 2) continue;
            boolean hasCover = true;
            // The five cells above must all be non-empty and not f_49990_, so the cavity is buried
            // under at least five blocks of cover.
            for (int i = 1; i <= 5; i++) {
                BlockState above = level.m_8055_(center.m_6630_(i));
                if (above.m_60795_() || above.m_60734_() == Blocks.f_49990_) {
                    hasCover = false;
                    break;
                }
            }
            // The distance check runs last because it loops over every recorded entry.
            if (hasCover && !isNearExistingStructure(center, worldData)) {
                return center;
            }
        }
        return null;
    }

    /**
     * Returns true if any recorded entry lies closer than 48 blocks in three dimensions. For
     * example, dx = 30, dy = 0, dz = 30 gives 1800 < 2304, which counts as near. Entries missing
     * any coordinate are ignored.
     */
    private static boolean isNearExistingStructure(BlockPos pos, MineshaftWorldData worldData) {
        CompoundTag structures = worldData.getStructuresData();
        for (String key : structures.m_128431_()) {
            CompoundTag tag = structures.m_128469_(key);
            if (!tag.m_128441_("x") || !tag.m_128441_("y") || !tag.m_128441_("z")) continue;
            int x = tag.m_128451_("x");
            int y = tag.m_128451_("y");
            int z = tag.m_128451_("z");
            int dx = x - pos.m_123341_();
            int dy = y - pos.m_123342_();
            int dz = z - pos.m_123343_();
            double distSq = dx*dx + dy*dy + dz*dz;
            if (distSq < MIN_DISTANCE_BETWEEN * MIN_DISTANCE_BETWEEN) {
                return true;
            }
        }
        return false;
    }

    /**
     * Основной метод спавна структуры с принудительной полостью.
     */
    private static boolean spawnStructureWithCavity(ServerLevel level, BlockPos center, String structureName) {
        // Размеры полости
        int cavityW = 20;
        int cavityH = 15;
        // Width and depth of 20 become 21 columns through the inclusive loops in carveCavity, and
        // height 15 becomes 16 layers.
        int cavityD = 20;

        // 1. Создаём полость вокруг центральной точки
        carveCavity(level, center, cavityW, cavityH, cavityD);

        // 2. Спавним NBT структуру в центре полости
        ResourceLocation location = new ResourceLocation("discai", structureName);
        // An absent template gives null here and the method returns false. The cavity has already
        // been carved by then.
        StructureTemplate template = level.m_215082_().m_230407_(location).orElse(null);
        if (template == null) {
            System.err.println("[DiscAI] Structure not found: " + structureName);
            return false;
        }

        // Размещаем структуру (её нижняя часть будет на уровне center.y + 1)
        BlockPos structurePos = center.m_7918_(0, 1, 0); // чуть выше пола
        StructurePlaceSettings settings = new StructurePlaceSettings();
        // The same position is passed for both position arguments, with flag 2 and the level's
        // random source.
        template.m_230328_(level, structurePos, structurePos, settings, level.f_46441_, 2);

        System.out.println("[DiscAI] Structure " + structureName + " placed in cavity at " + structurePos);
        return true;
    }

    /**
     * Вырезает вокруг center полость заданных размеров: внутри воздух, по краям стены.
     * Коренная порода не затрагивается.
     */
    private static void carveCavity(ServerLevel level, BlockPos center, int width, int height, int depth) {
        // Bounds are inclusive. For center x = 100, minX = 90 and maxX = 110: walls stand at 90
        // and 110 and the interior is 91 to 109.
        int minX = center.m_123341_() - width / 2;
        int maxX = center.m_123341_() + width / 2;
        // The cavity starts at the center's own height. Only the x and z boundary columns become
        // walls, so the floor and ceiling layers are not rebuilt.
        int minY = center.m_123342_();
        int maxY = center.m_123342_() + height;
        int minZ = center.m_123343_() - depth / 2;
        int maxZ = center.m_123343_() + depth / 2;

        // Ограничение по высоте мира
        minY = Math.max(level.m_141937_(), minY);
        // Clamped to the level limits so the loops never address cells outside the buildable
        // range.
        maxY = Math.min(level.m_151558_(), maxY);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    // Клетка на границе по X или Z считается стеной
                    boolean isWall = (x == minX || x == maxX || z == minZ || z == maxZ);
                    // Both branches leave f_50752_ untouched, so the cavity can be irregular where
                    // that block occurs.
                    if (!isWall) {
                        // Внутри ставим воздух, коренную породу не трогаем
                        if (level.m_8055_(pos).m_60734_() != Blocks.f_50752_) {
                            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        }
                    } else {
                        // На стены ставим камень, коренную породу не трогаем
                        if (level.m_8055_(pos).m_60734_() != Blocks.f_50752_) {
                            level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
                        }
                    }
                }
            }
        }

        // 3. Расставляем блоки сеткой внутри полости
        for (int x = minX + 2; x < maxX - 1; x += 3) {
            // For minX = 90 the x values are 92, 95, ..., 107, because the loop stops before 109.
            // The same applies to z, which gives a 6 by 6 grid of 36 candidates.
            for (int z = minZ + 2; z < maxZ - 1; z += 3) {
                // Placed two layers above the cavity floor, and only into cells that are empty
                // after carving.
                BlockPos torchPos = new BlockPos(x, minY + 2, z);
                if (level.m_8055_(torchPos).m_60795_()) {
                    level.m_7731_(torchPos, Blocks.f_50174_.m_49966_(), 3);
                }
            }
        }
    }

    /**
     * Метод для вызова извне
     */
    public static boolean spawnStructureDirect(ServerLevel level, BlockPos pos, String structureName) {
        // Skips the dimension check, the cap, the distance search and the record-keeping; it only
        // carves and places.
        return spawnStructureWithCavity(level, pos, structureName);
    }
}
