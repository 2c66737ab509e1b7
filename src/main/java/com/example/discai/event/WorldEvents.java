/*
 * Places one reactor structure in the world the first time a matching server level loads, if
 * automatic placement is on. onWorldLoad reads a per-world enable flag from the
 * "reactor_autospawn" data and falls back to the config when that flag is null. ReactorState,
 * stored under "reactor_state", makes this a single attempt per world. The method rolls the
 * configured percentage, picks a spot with findSuitablePosition, and hands it to placeStructure,
 * which reads the template through loadStructure. Every outcome past the isSpawned check marks the
 * world as done.
 */
package com.example.discai.event;

import com.example.discai.config.ModConfig;
import com.example.discai.data.ReactorAutoSpawnState;

import java.io.InputStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WorldEvents {

    private static final ResourceLocation REACTOR_STRUCTURE = new ResourceLocation("discai", "my_reactor");

    // Состояние через SavedData
    private static class ReactorState extends SavedData {
        private boolean spawned = false;

        public ReactorState() { super(); }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128379_("reactor_spawned", spawned);
            return tag;
        }

        public static ReactorState load(CompoundTag tag) {
            ReactorState state = new ReactorState();
            state.spawned = tag.m_128471_("reactor_spawned");
            return state;
        }

        public boolean isSpawned() { return spawned; }
        public void setSpawned(boolean spawned) {
            this.spawned = spawned;
            m_77762_();
        }
    }

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel)) return;
        ServerLevel level = (ServerLevel) event.getLevel();

        // Проверяем, Overworld ли это
        if (!level.m_46472_().equals(Level.f_46428_)) return;

        DimensionDataStorage autoStorage = level.m_8895_();
        ReactorAutoSpawnState autoState = autoStorage.m_164861_(ReactorAutoSpawnState::load, ReactorAutoSpawnState::new, "reactor_autospawn");
        // A non-null per-world value wins over the config either way, so a world stored as false
        // stays off even when the config enables auto spawning.
        boolean autoEnabled;
        if (autoState.isEnabled() != null) {
            autoEnabled = autoState.isEnabled();
        } else {
            autoEnabled = ModConfig.COMMON.autoReactorEnabled.get();
        }
        if (!autoEnabled) return;

        DimensionDataStorage storage = level.m_8895_();
        ReactorState state = storage.m_164861_(ReactorState::load, ReactorState::new, "reactor_state");

        // Проверяем, не был ли реактор уже создан в этом мире
        if (state.isSpawned()) {
            return;
        }

        // Шанс спавна
        int chance = ModConfig.COMMON.autoReactorChancePercent.get();
        // A draw at or above the percentage sets the flag before returning, so later loads stop at
        // the isSpawned check; with chance 25, a draw of 25 or more means no reactor for this
        // world.
        if (level.f_46441_.m_188503_(100) >= chance) {
            state.setSpawned(true);
            return;
        }

        // Ищем подходящую позицию
        BlockPos pos = findSuitablePosition(level);
        // Not finding a spot also uses up the single attempt.
        if (pos == null) {
            state.setSpawned(true);
            return;
        }

        boolean placed = placeStructure(level, pos);
        // The flag is set whether or not a template was found, so a missing file is not retried;
        // the broadcast only follows a successful load and placement call.
        state.setSpawned(true);
        if (placed) {
            level.m_7654_().m_6846_().m_240416_(Component.m_237113_("§aA mysterious Reactor has appeared somewhere in the world!"), false);
        }
    }

    /**
     * Tries up to 20 random columns, taking y from the WORLD_SURFACE heightmap, and returns the
     * first whose block below passes m_280296_, or null.
     */
    private static BlockPos findSuitablePosition(ServerLevel level) {
        int radius = 10000;
        int maxAttempts = 20;
        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            // Shifting the draw by the radius centres the range on zero: a draw of 0 gives x =
            // -10000, a draw of 15000 gives x = 5000.
            int x = level.f_46441_.m_188503_(radius * 2) - radius;
            int z = level.f_46441_.m_188503_(radius * 2) - radius;
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos candidate = new BlockPos(x, y, z);
            if (level.m_8055_(candidate.m_7495_()).m_280296_()) {
                return candidate;
            }
        }
        return null;
    }

    private static boolean placeStructure(ServerLevel level, BlockPos pos) {
        StructureTemplate template = loadStructure(level, REACTOR_STRUCTURE);
        // This is the only false result; once the template call is made the method reports true.
        if (template == null) return false;

        StructurePlaceSettings settings = new StructurePlaceSettings();
        BlockPos offset = BlockPos.f_121853_;
        template.m_230328_(level, pos, offset, settings, level.f_46441_, 2);
        return true;
    }

    private static StructureTemplate loadStructure(ServerLevel level, ResourceLocation id) {
        String path = "structures/" + id.m_135815_() + ".nbt";
        // The file is read from the classpath under /data/, so only a file packed with the code is
        // found. A missing file or any read error ends in null, and the try block closes the
        // stream either way.
        try (InputStream stream = WorldEvents.class.getResourceAsStream("/data/" + id.m_135827_() + "/" + path)) {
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
