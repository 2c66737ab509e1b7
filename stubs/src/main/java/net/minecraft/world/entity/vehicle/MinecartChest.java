// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MinecartChest extends AbstractMinecart {
    public MinecartChest(EntityType<? extends MinecartChest> type, Level level) { super(type, level); }
    public MinecartChest(Level level, double x, double y, double z) { super(EntityType.f_20470_, level, x, y, z); }
}
