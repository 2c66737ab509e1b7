// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB bounds;
    public VoxelShape(AABB bounds) { this.bounds = bounds; }
}
