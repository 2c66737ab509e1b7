/*
 * Places the warden_temple structure once per world, the first time a player enters the warden
 * dimension. The handler reads TempleState from the level's DimensionDataStorage under
 * warden_temple_state. If placed is still false, it picks a position near m_220360_, loads the
 * template from the classpath and places it. The flag is set and m_77762_ called only after
 * placeStructure returns true, so a missing or unreadable template leaves it false, and the
 * attempt repeats on the next entry.
 */
package com.example.discai.dimension;

import com.example.discai.DiscAIMod;

import java.io.InputStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WardenDimensionHandler {

    private static final ResourceLocation TEMPLATE_ID = new ResourceLocation("discai", "warden_temple");

    /**
     * Saves its flag under temple_placed. The outer class reads and writes placed directly, which
     * Java allows for a private member of a nested class.
     */
    private static class TempleState extends SavedData {
        private boolean placed = false;

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128379_("temple_placed", placed);
            return tag;
        }

        public static TempleState load(CompoundTag tag) {
            TempleState state = new TempleState();
            state.placed = tag.m_128471_("temple_placed");
            return state;
        }
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Проверяем, что игрок перешёл именно в warden_dimension
        if (event.getTo() != ModDimensions.WARDEN_DIMENSION_KEY) return;
        // Only server levels go on, and the pattern binds level for the rest of the method.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level)) return;

        // Получаем или загружаем SavedData для этого мира
        DimensionDataStorage storage = level.m_8895_();
        // Gets the stored state, loading it with TempleState::load or creating a fresh one with
        // placed false.
        TempleState state = storage.m_164861_(TempleState::load, TempleState::new, "warden_temple_state");
        if (state.placed) return;

        BlockPos spawnPos = level.m_220360_();
        BlockPos targetPos = findSuitablePosition(level, spawnPos);
        if (targetPos == null) {
            DiscAIMod.LOGGER.warn("Could not find suitable position for warden temple");
            return;
        }

        if (placeStructure(level, targetPos)) {
            state.placed = true;
            state.m_77762_();
            DiscAIMod.LOGGER.info("Warden temple placed at {}", targetPos);
        }
    }

    private static BlockPos findSuitablePosition(ServerLevel level, BlockPos center) {
        int radius = 100;
        for (int attempt = 0; attempt < 50; attempt++) {
            // Each of up to 50 attempts offsets x and z from center by m_188503_(radius * 2) -
            // radius.
            int x = center.m_123341_() + level.f_46441_.m_188503_(radius * 2) - radius;
            int z = center.m_123343_() + level.f_46441_.m_188503_(radius * 2) - radius;
            // y comes from the WORLD_SURFACE heightmap, so candidate sits at the top of the
            // column.
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos candidate = new BlockPos(x, y, z);
            // The spot is accepted when the block under it passes m_280296_ and both candidate and
            // the cell five above pass m_60795_. The four cells in between are not checked.
            if (level.m_8055_(candidate.m_7495_()).m_280296_() &&
                    level.m_8055_(candidate).m_60795_() &&
                    level.m_8055_(candidate.m_6630_(5)).m_60795_()) {
                return candidate;
            }
        }
        // After 50 failed attempts, returns center's x and z at y 100 without any checks, so the
        // result is never null.
        return new BlockPos(center.m_123341_(), 100, center.m_123343_());
    }

    private static boolean placeStructure(ServerLevel level, BlockPos pos) {
        StructureTemplate template = loadStructure(level, TEMPLATE_ID);
        if (template == null) return false;

        StructurePlaceSettings settings = new StructurePlaceSettings();
        BlockPos offset = BlockPos.f_121853_;
        // Uses default settings; reaching the return counts as success, and the caller then marks
        // the temple placed.
        template.m_230328_(level, pos, offset, settings, level.f_46441_, 2);
        return true;
    }

    private static StructureTemplate loadStructure(ServerLevel level, ResourceLocation id) {
        // Путь: resources/data/discai/structures/warden_temple.nbt
        String path = "structures/" + id.m_135815_() + ".nbt";
        // For TEMPLATE_ID this reads /data/discai/structures/warden_temple.nbt through the class's
        // resource lookup.
        try (InputStream stream = WardenDimensionHandler.class.getResourceAsStream("/data/" + id.m_135827_() + "/" + path)) {
            // A missing resource and any exception while reading both yield null, which
            // placeStructure treats as failure. Try-with-resources closes the stream either way.
            if (stream == null) return null;
            CompoundTag nbt = NbtIo.m_128939_(stream);
            StructureTemplate template = new StructureTemplate();
            template.m_246595_(level.m_246945_(Registries.f_256747_), nbt);
            return template;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
