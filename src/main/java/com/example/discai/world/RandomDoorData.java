package com.example.discai.world;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

// Двери мода и обработанные чанки сохраняются с миром и возвращаются при его загрузке
public class RandomDoorData extends SavedData {

    public static RandomDoorData get(ServerLevel level) {
        // The passed level is only used to reach the server, so every level gets the same stored
        // data under this name.
        return level.m_7654_().m_129783_().m_8895_().m_164861_(RandomDoorData::load, RandomDoorData::new, "discai_random_doors");
    }

    public static RandomDoorData load(CompoundTag tag) {
        // Loading adds into the static sets without clearing them, so they hold the real state and
        // the returned object holds none.
        for (long door : tag.m_128467_("doors")) RandomDoorSpawner.MOD_DOORS.add(BlockPos.m_122022_(door));
        for (long chunk : tag.m_128467_("chunks")) RandomDoorSpawner.PROCESSED_CHUNKS.add(chunk);
        return new RandomDoorData();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Positions are packed into longs here and unpacked in load. The two conversions must stay
        // a matching pair.
        tag.m_128388_("doors", RandomDoorSpawner.MOD_DOORS.stream().mapToLong(BlockPos::m_121878_).toArray());
        tag.m_128388_("chunks", RandomDoorSpawner.PROCESSED_CHUNKS.stream().mapToLong(Long::longValue).toArray());
        return tag;
    }
}
