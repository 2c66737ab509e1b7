/*
 * On the mod bus, registers the IFearToggle and IFear capability types. On the Forge bus, attaches
 * a FearToggleProvider under "discai:fear_toggle" and a FearCapability.Provider under
 * "discai:fear" to every Player entity.
 */
package com.example.discai.capability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.MOD)
public class FearToggleCapability {

    /**
     * The token that code elsewhere uses to look up the toggle on a player.
     */
    public static final Capability<IFearToggle> FEAR_TOGGLE =
            CapabilityManager.get(new CapabilityToken<>() {});

    // Регистрация capability (только события MOD)
    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent event) {
        // Both interfaces are registered here, so the FEAR capability from FearCapability also
        // relies on this handler.
        event.register(IFearToggle.class);
        event.register(FearCapability.IFear.class);
    }

    // Внутренний класс для событий FORGE (обработчики подключения)
    @Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class Attach {
        @SubscribeEvent
        public static void attach(AttachCapabilitiesEvent<Entity> event) {
            // Only players receive these capabilities, so lookups on any other entity come back
            // empty.
            if (event.getObject() instanceof Player) {
                event.addCapability(new ResourceLocation("discai", "fear_toggle"),
                        new FearToggleProvider());
                event.addCapability(new ResourceLocation("discai", "fear"), new FearCapability.Provider());
            }
        }
    }
}
