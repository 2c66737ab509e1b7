/*
 * Exposes a single FearToggle instance as a capability and saves it with its holder. The instance
 * is created once per provider and wrapped in a LazyOptional, and getCapability and the two NBT
 * methods all work on that same object.
 */
package com.example.discai.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FearToggleProvider implements ICapabilitySerializable<CompoundTag> {
    private final IFearToggle instance = new FearToggle();
    private final LazyOptional<IFearToggle> lazy = LazyOptional.of(() -> instance);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any capability other than FEAR_TOGGLE gets an empty optional; the side argument is never
        // looked at.
        return cap == FearToggleCapability.FEAR_TOGGLE ? lazy.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        // The tag is built entirely by the instance, so the saved layout is whatever FearToggle
        // writes.
        return instance.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.deserializeNBT(nbt);
    }
}
