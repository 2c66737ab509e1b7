// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    public interface MenuSupplier<T extends AbstractContainerMenu> { T m_39994_(int containerId, Inventory inventory); }
    public final MenuSupplier<T> factory;
    public MenuType(MenuSupplier<T> factory) { this.factory = factory; }
    public T m_39985_(int containerId, Inventory inventory) { return factory.m_39994_(containerId, inventory); }
    public T create(int windowId, Inventory inventory, FriendlyByteBuf data) { return factory instanceof IContainerFactory<T> f ? f.create(windowId, inventory, data) : m_39985_(windowId, inventory); }
}
