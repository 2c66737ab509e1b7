// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) { super(properties); defaultType = type; }
    /**
     * The tag is ignored, unlike Minecraft, which takes the type from an EntityTag id when one is
     * present.
     */
    public EntityType<?> m_43228_(CompoundTag tag) { return defaultType; }
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_(); if (level.f_46443_) return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_(); BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        Entity e = m_43228_(stack.m_41783_()).m_20615_(level); if (e == null) return InteractionResult.PASS;
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0); level.m_7967_(e);
        if (context.m_43723_() == null || !context.m_43723_().m_7500_()) stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
