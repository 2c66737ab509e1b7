/*
 * Moves an entity into another dimension at a position the caller already chose, with no portal
 * search or building.
 */
package com.example.discai.dimension;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.ITeleporter;

// Телепорт без портала: ставит сущность в заранее найденную безопасную точку
public class SafeTeleporter implements ITeleporter {
    /**
     * A block position; the entity is placed at the centre of its X/Z column.
     */
    private final BlockPos pos;

    public SafeTeleporter(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        // false is passed to the reposition function, and the position is then set on the entity
        // it returns.
        Entity moved = repositionEntity.apply(false);
        // Adding 0.5 to X and Z centres the entity in the block, and Y is kept, so (0,64,0)
        // becomes (0.5,64,0.5).
        moved.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        return moved;
    }
}
