/*
 * Registers the structure menu type under "discai". IForgeMenuType.create gives the client a
 * factory that receives the extra buffer the server writes when it opens the menu.
 */
package com.example.discai.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "discai");

    // Клиентская фабрика читает позицию блока из буфера
    public static final RegistryObject<MenuType<CustomStructureMenu>> STRUCTURE_MENU = MENUS.register("structure_menu",
            () -> IForgeMenuType.create((id, inventory, buf) -> new CustomStructureMenu(id, inventory, buf.m_130135_())));
}
