// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(), f_76193_ = new Fluid(), f_76192_ = new Fluid(), f_76195_ = new Fluid(), f_76194_ = new Fluid();
}
