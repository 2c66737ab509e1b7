/*
 * Holds a per-player fear toggle. It starts enabled, and serializeNBT and deserializeNBT carry it
 * through a CompoundTag under the key fearEnabled.
 */
package com.example.discai.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public class PlayerFearState implements INBTSerializable<CompoundTag> {

    /**
     * Starts true, so a state that has never been loaded from a tag reports fear as enabled.
     */
    private boolean fearEnabled = true;

    public boolean isFearEnabled() {
        return fearEnabled;
    }

    public void setFearEnabled(boolean enabled) {
        this.fearEnabled = enabled;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("fearEnabled", fearEnabled);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        fearEnabled = tag.m_128471_("fearEnabled");
    }
}
