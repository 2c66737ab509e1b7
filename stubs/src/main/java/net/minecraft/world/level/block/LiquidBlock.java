// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
    private final Fluid fluid;
    public LiquidBlock(Fluid fluid, Properties properties) { super(properties); this.fluid = fluid; }
    /**
     * Every state gives the source fluid, while Minecraft picks a flowing fluid from the level
     * property.
     */
    @Override public FluidState m_5888_(BlockState state) { return fluid.m_76145_(); }
}
