// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

public class MobEffect {
    private final String id;
    public MobEffect(String id) { this.id = id; }
    public String toString() { return id; }
}
