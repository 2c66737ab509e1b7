// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; f_41373_.put(block, this); }
    public InteractionResult m_6225_(UseOnContext context) {
        // Places the default state beside the clicked face; Minecraft may fill a replaceable
        // clicked block and picks a placement state.
        Level level = context.m_43725_(); Player player = context.m_43723_(); BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        BlockState old = level.m_8055_(pos), state = block.m_49966_();
        if (!old.m_60795_() && old.m_60819_().m_76178_()) return InteractionResult.FAIL;
        level.m_7731_(pos, state, 11);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, player))) { level.m_7731_(pos, old, 11); return InteractionResult.FAIL; }
        if (player == null || !player.m_7500_()) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
