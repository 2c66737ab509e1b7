// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import java.util.*;

public class LevelChunk extends ChunkAccess {
    private final Level level;
    private BlockState[] states;
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public int topChanged = Integer.MIN_VALUE;
    public LevelChunk(Level level, ChunkPos pos) { super(pos); this.level = level; }
    private int index(BlockPos p) { return ((p.m_123342_() - level.m_141937_()) << 8) | (p.m_123343_() & 15) << 4 | (p.m_123341_() & 15); }
    public BlockState changed(BlockPos p) { return states == null ? null : states[index(p)]; }
    public BlockState put(BlockPos p, BlockState s) {
        if (states == null) states = new BlockState[(level.m_151558_() - level.m_141937_()) << 8];
        if (!s.m_60795_()) topChanged = Math.max(topChanged, p.m_123342_());
        BlockState old = changed(p); states[index(p)] = s; return old;
    }
    public BlockState m_8055_(BlockPos pos) { return level.m_8055_(pos); }
    /**
     * Writes go through the level with flags 3, so neighbours and clients are updated, unlike
     * Minecraft, where setting a chunk's state writes its section directly.
     */
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moving) { BlockState old = level.m_8055_(pos); level.m_7731_(pos, state, 3); return old; }
    public int m_5885_(Heightmap.Types type, int x, int z) { return level.m_6924_(type, f_187604_.m_45604_() + (x & 15), f_187604_.m_45605_() + (z & 15)) - 1; }
}
