/*
 * Persists a world-level override for reactor auto-spawn with three states: true, false, or null
 * when no override has been set. Only a set value is saved under autoSpawnEnabled.
 */
package com.example.discai.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class ReactorAutoSpawnState extends SavedData {
    private Boolean overrideEnabled = null; // null = переопределение не задано

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Writing nothing while unset keeps the key absent, so load leaves the field null. An
        // explicit false is still written and is restored as false.
        if (overrideEnabled != null) {
            tag.m_128379_("autoSpawnEnabled", overrideEnabled);
        }
        return tag;
    }

    public static ReactorAutoSpawnState load(CompoundTag tag) {
        ReactorAutoSpawnState state = new ReactorAutoSpawnState();
        if (tag.m_128441_("autoSpawnEnabled")) {
            state.overrideEnabled = tag.m_128471_("autoSpawnEnabled");
        }
        return state;
    }

    /**
     * Returns the boxed value, which may be null, so callers must test for null before unboxing.
     */
    public Boolean isEnabled() {
        return overrideEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.overrideEnabled = enabled;
        m_77762_();
    }

    /**
     * Like setEnabled, this calls m_77762_ after changing the field.
     */
    public void clearOverride() {
        this.overrideEnabled = null;
        m_77762_();
    }
}
