/*
 * Stores a per-player on/off flag for fear, enabled by default.
 */
package com.example.discai.capability;

import net.minecraft.nbt.CompoundTag;

public class FearToggle implements IFearToggle {
    private boolean enabled = true;

    @Override
    public boolean isFearEnabled() { return enabled; }

    @Override
    public void setFearEnabled(boolean enabled) { this.enabled = enabled; }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Saves the flag under "fearEnabled".
        tag.m_128379_("fearEnabled", enabled);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Loading replaces the default true with the stored flag.
        this.enabled = tag.m_128471_("fearEnabled");
    }
}
