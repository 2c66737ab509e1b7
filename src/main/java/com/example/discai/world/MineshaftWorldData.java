/*
 * Per-level saved data under "discai_mineshafts". It holds a tag that maps structure names to
 * position tags, plus a count of generated structures. get loads it or creates an empty one. The
 * two mutators call m_77762_ after each change so the data is written at the next save.
 */
package com.example.discai.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class MineshaftWorldData extends SavedData {
    /**
     * Each key is a structure name whose value is a tag with x, y and z; putting an existing name
     * replaces its old position.
     */
    private CompoundTag structuresData = new CompoundTag(); // имя структуры -> {x, y, z}
    private int generatedCount = 0;

    public static MineshaftWorldData get(ServerLevel level) {
        return level.m_8895_().m_164861_(MineshaftWorldData::load, MineshaftWorldData::new, "discai_mineshafts");
    }

    public static MineshaftWorldData load(CompoundTag tag) {
        MineshaftWorldData data = new MineshaftWorldData();
        // The keys "structures" and "generatedCount" must match those in the save override below.
        data.structuresData = tag.m_128469_("structures");
        data.generatedCount = tag.m_128451_("generatedCount");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128365_("structures", structuresData);
        tag.m_128405_("generatedCount", generatedCount);
        return tag;
    }

    /**
     * Returns the live tag, so edits made through it change the saved data without calling
     * m_77762_; putStructurePosition writes and marks it.
     */
    public CompoundTag getStructuresData() {
        return structuresData;
    }

    public int getGeneratedCount() {
        return generatedCount;
    }

    public void putStructurePosition(String name, CompoundTag pos) {
        structuresData.m_128365_(name, pos);
        m_77762_();
    }

    /**
     * Raises the count by one per call.
     */
    public void incrementGeneratedCount() {
        generatedCount++;
        m_77762_();
    }
}
