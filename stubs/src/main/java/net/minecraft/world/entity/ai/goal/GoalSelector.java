// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) {}
    public final List<WrappedGoal> goals = new ArrayList<>();
    /**
     * Only records goals; the game also runs them.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
}
