// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class ChunkAccess {
    protected final ChunkPos f_187604_;
    protected ChunkAccess(ChunkPos pos) { f_187604_ = pos; }
    public ChunkPos m_7697_() { return f_187604_; }
    public abstract BlockState m_8055_(BlockPos pos);
    public abstract BlockState m_6978_(BlockPos pos, BlockState state, boolean moving);
    public abstract int m_5885_(Heightmap.Types type, int x, int z);
}
