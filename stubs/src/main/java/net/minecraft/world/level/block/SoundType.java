// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood"), f_56742_ = new SoundType("stone"), f_56743_ = new SoundType("metal");
    private final String name;
    private SoundType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
