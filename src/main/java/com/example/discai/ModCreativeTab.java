/*
 * Builds the mod's own creative tab and also places the same items into existing creative tabs.
 * The tab's DeferredRegister is attached to the mod bus by DiscAIMod's constructor.
 * addItemsToCreativeTab is found through the class-level subscriber annotation, and Forge calls it
 * once for each tab it builds contents for.
 */
package com.example.discai;

import com.example.discai.items.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * On the mod bus, this annotation subscribes only static methods, so the class holds no instance
 * state.
 */
@Mod.EventBusSubscriber(modid = DiscAIMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTab
{
    /**
     * No bus is attached here; DiscAIMod's constructor does that, and without it DISCAI_TAB is
     * never created.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, DiscAIMod.MODID);

    // Собственная вкладка мода с реактором на иконке
    public static final RegistryObject<CreativeModeTab> DISCAI_TAB = CREATIVE_TABS.register("discai_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.discai"))
                    .m_257737_(() -> new ItemStack(ModItems.REACTOR_ITEM.get()))
                    .m_257501_((parameters, output) -> {
                        // This lambda runs when the tab contents are built, after items exist, so
                        // the get() calls are safe; items appear in the tab in this order.
                        output.m_246326_(ModItems.BOLOTNOE_MOB_SPAWN_EGG.get());
                        output.m_246326_(ModItems.DISC_11_01.get());
                        output.m_246326_(ModItems.REACTOR_ITEM.get());
                        output.m_246326_(ModItems.D_VILLAGER_TOTEM.get());
                        output.m_246326_(ModItems.PLAYER_TOTEM.get());
                        output.m_246326_(ModItems.PUZZLE.get());
                        output.m_246326_(ModItems.STRUCTURE_BLOCK.get());
                        output.m_246326_(ModItems.CUSTOM_JUKEBOX.get());
                    }).m_257652_());

    /**
     * Each call carries one tab key, and only the branch whose key matches adds items; tab keys
     * are shared ResourceKey instances, so == comparison works.
     */
    @SubscribeEvent
    public static void addItemsToCreativeTab(BuildCreativeModeTabContentsEvent event)
    {
        // Items added in these branches appear in that existing tab as well as in the mod's own
        // tab.
        if(event.getTabKey() == CreativeModeTabs.f_256731_)
        {
            event.m_246326_(ModItems.BOLOTNOE_MOB_SPAWN_EGG.get());
        }
        if(event.getTabKey() == CreativeModeTabs.f_256869_)
        {
            event.m_246326_(ModItems.DISC_11_01.get());
        }
        if(event.getTabKey() == CreativeModeTabs.f_256791_)
        {
            event.m_246326_(ModItems.CUSTOM_JUKEBOX.get());
        }
        if(event.getTabKey() == CreativeModeTabs.f_256791_)
        {
            event.m_246326_(ModItems.REACTOR_ITEM.get());
        }
        if(event.getTabKey() == CreativeModeTabs.f_256797_)
        {
            // Both totems go into the same tab, in this order.
            event.m_246326_(ModItems.D_VILLAGER_TOTEM.get());
            event.m_246326_(ModItems.PLAYER_TOTEM.get());
        }
        if(event.getTabKey() == CreativeModeTabs.f_256837_)
        {
            event.m_246326_(ModItems.PUZZLE.get());
            event.m_246326_(ModItems.STRUCTURE_BLOCK.get());
        }
    }
}
