/*
 * Per-level saved counter of horror signs, kept under the data name "discai_horror_signs". get
 * returns the stored instance, loading it from the tag or creating a new one with 0.
 * setSignsPlaced calls m_77762_ after each change so the new value is written at the next save.
 */
package com.example.discai.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class HorrorSignsData extends SavedData {
    private int signsPlaced = 0;

    public static HorrorSignsData get(ServerLevel level) {
        return level.m_8895_().m_164861_(HorrorSignsData::load, HorrorSignsData::new, "discai_horror_signs");
    }

    public static HorrorSignsData load(CompoundTag tag) {
        HorrorSignsData data = new HorrorSignsData();
        // Reads the same "signsPlaced" key that the save override writes; the two names must
        // match.
        data.signsPlaced = tag.m_128451_("signsPlaced");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("signsPlaced", signsPlaced);
        return tag;
    }

    public int getSignsPlaced() {
        return signsPlaced;
    }

    public void setSignsPlaced(int signsPlaced) {
        this.signsPlaced = signsPlaced;
        // Without this call after the change, the new count could be dropped instead of written at
        // the next save.
        m_77762_();
    }
}
