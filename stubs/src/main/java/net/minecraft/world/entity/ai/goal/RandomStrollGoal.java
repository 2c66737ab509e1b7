// Stand-in for Minecraft 1.20.1 (not the real class): plain, so DiscAI runs here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public final PathfinderMob mob; public final double speed;
    public RandomStrollGoal(PathfinderMob mob, double speed) { this.mob = mob; this.speed = speed; }
}
