/*
 * The contract for the fear on/off flag, with INBTSerializable adding NBT save and load.
 */
package com.example.discai.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IFearToggle extends INBTSerializable<CompoundTag> {
    boolean isFearEnabled();
    void setFearEnabled(boolean enabled);
}
