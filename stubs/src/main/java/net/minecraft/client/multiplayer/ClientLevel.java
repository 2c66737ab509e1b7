// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block reads and writes go straight to the server level here; Minecraft's client level keeps its
 * own chunk cache.
 */
public class ClientLevel extends Level {
    private final ServerLevel source;
    public ClientLevel(Minecraft minecraft, ServerLevel source) { super(source.m_46472_(), true, source.m_7328_()); this.source = source; }
    public BlockState m_8055_(BlockPos pos) { return source.m_8055_(pos); }
    public BlockEntity m_7702_(BlockPos pos) { return source.m_7702_(pos); }
    public boolean m_7967_(Entity entity) { return false; }
    public void m_104627_(int id, Entity entity) { super.m_7967_(entity); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return source.m_7731_(pos, state, flags); }
}
