/*
 * Block entity holding one fromStructure flag for a reactor, false by default. The setter calls
 * m_6596_ so the change is marked for saving. The flag is written to and read from the
 * FromStructure NBT key.
 */
package com.example.discai.block;

import com.example.discai.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ReactorBlockEntity extends BlockEntity {

    private boolean fromStructure = false;

    public ReactorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REACTOR_BE.get(), pos, state);
    }

    public boolean isFromStructure() {
        return fromStructure;
    }

    public void setFromStructure(boolean fromStructure) {
        this.fromStructure = fromStructure;
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("FromStructure", fromStructure);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        fromStructure = tag.m_128471_("FromStructure");
    }
}
