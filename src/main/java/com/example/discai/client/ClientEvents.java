/*
 * Client-only mod-bus listeners that only log during startup. They print one line during the item
 * registry pass. During client setup they print a banner, then queue work that reports whether
 * ModItems.PLAYER_TOTEM resolves to an item.
 */
package com.example.discai.client;

import com.example.discai.items.ModItems;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "discai", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEvents {

    @SubscribeEvent
    public static void onRegisterItems(RegisterEvent event) {
        // RegisterEvent fires once for each registry, so this key check limits the message to the
        // item pass.
        if (event.getRegistryKey().equals(ForgeRegistries.Keys.ITEMS)) {
            // Срабатывает при регистрации предметов
            System.out.println("[DiscAI] SETTINGS RUNNED");
        }
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Это событие запускается при инициализации клиента
        System.out.println("------------------------------------------");
        System.out.println("[DiscAI] CLIENT SETTING RUNNING");
        System.out.println("------------------------------------------");

        // enqueueWork runs the lambda later on the main thread instead of the parallel setup
        // thread.
        event.enqueueWork(() -> {
            registerCustomRenderers();
            System.out.println("[DiscAI] Renders registered!");
        });
    }

    private static void registerCustomRenderers() {
        // get() is called here, during client setup, which runs after item registration has
        // finished.
        System.out.println("[DiscAI] Render for PLAYER_TOTEM: " +
                (ModItems.PLAYER_TOTEM.get() != null ? "ENABLED" : "NO ENABLED"));
    }
}
