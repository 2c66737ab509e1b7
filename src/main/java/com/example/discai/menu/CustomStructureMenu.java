/*
 * A container menu for the structure block that holds no slots, only the block position.
 * StructureScreen reads that position to pull its starting values from the block entity and to
 * address its packets to the right block.
 */
package com.example.discai.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

// Меню блока структуры: хранит только позицию блока
public class CustomStructureMenu extends AbstractContainerMenu {
    private final BlockPos pos;

    /**
     * The inventory argument is unused; it is there so the factory in ModMenus can call this
     * constructor.
     */
    public CustomStructureMenu(int id, Inventory inventory, BlockPos pos) {
        super(ModMenus.STRUCTURE_MENU.get(), id);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // With no slots there is nothing to move, so the empty stack is returned.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid while m_20275_ to the block centre (each coordinate +0.5) is at
        // most 64.0.
        return player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
    }
}
