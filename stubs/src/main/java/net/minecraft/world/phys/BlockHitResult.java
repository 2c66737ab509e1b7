// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean inside;
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) { super(location); this.direction = direction; this.blockPos = blockPos; this.inside = inside; }
    public BlockPos m_82425_() { return blockPos; }
    public Direction m_82434_() { return direction; }
    /**
     * Never MISS here, unlike Minecraft.
     */
    public Type m_6662_() { return Type.BLOCK; }
}
