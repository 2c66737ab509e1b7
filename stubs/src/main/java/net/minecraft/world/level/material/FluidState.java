// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    public FluidState(Fluid type) { this.type = type; }
    public Fluid m_76152_() { return type; }
    public boolean m_76170_() { return type == Fluids.f_76193_ || type == Fluids.f_76195_; }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
}
