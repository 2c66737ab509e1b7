// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    /**
     * Arguments are ignored; this goal never runs.
     */
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {}
}
