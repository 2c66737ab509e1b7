// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256791_ = register("functional_blocks", "functional");
    public static final ResourceKey<CreativeModeTab> f_256837_ = register("redstone_blocks", "redstone");
    public static final ResourceKey<CreativeModeTab> f_256869_ = register("tools_and_utilities", "tools");
    public static final ResourceKey<CreativeModeTab> f_256797_ = register("combat", "combat");
    public static final ResourceKey<CreativeModeTab> f_256731_ = register("spawn_eggs", "spawnEggs");
    private static ResourceKey<CreativeModeTab> register(String id, String title) {
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", id));
        // Each tab gets only a title here, with an empty icon and no items, unlike Minecraft's
        // built-in tabs, which set both.
        Registry.m_122965_(BuiltInRegistries.CREATIVE_MODE_TAB, key.m_135782_(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + title)).m_257652_());
        return key;
    }
}
