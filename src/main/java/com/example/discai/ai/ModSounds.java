/*
 * Declares the mod's sound events in the discai namespace through a single Forge DeferredRegister,
 * so each SoundEvent is created lazily when the registry fires rather than when the class loads.
 * Every entry uses the same string for its registry name and its sound location, so the sound
 * definitions must use matching keys. A RegistryObject's get() only works after SOUND_EVENTS has
 * been registered on the mod event bus.
 */
package com.example.discai.ai;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * Both the inline registrations and registerSoundEvent use this register, so every entry lands
     * under discai.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "discai");

    public static final RegistryObject<SoundEvent> DISC_11_01 =
            SOUND_EVENTS.register(
                    "disc_11_01",
                    () -> SoundEvent.m_262824_(new ResourceLocation("discai", "disc_11_01"))
            );

    public static final RegistryObject<SoundEvent> PLAYER_BREATHE =
            SOUND_EVENTS.register(
                    "player_breathe",
                    () -> SoundEvent.m_262824_(new ResourceLocation("discai", "player_breathe"))
            );

    public static final RegistryObject<SoundEvent> SCARE =
            SOUND_EVENTS.register(
                    "scare",
                    () -> SoundEvent.m_262824_(new ResourceLocation("discai", "scare"))
            );

    public static final RegistryObject<SoundEvent> PORTAL_CREATE =
            SOUND_EVENTS.register("portal_create",
                    () -> SoundEvent.m_262824_(new ResourceLocation("discai", "portal_create"))
            );

    // Звуки для Trickster
    public static final RegistryObject<SoundEvent> TRICKSTER_APPEAR =
            registerSoundEvent("trickster_appear");
    
    public static final RegistryObject<SoundEvent> TRICKSTER_ACTION =
            registerSoundEvent("trickster_action");
    
    public static final RegistryObject<SoundEvent> TRICKSTER_DISAPPEAR =
            registerSoundEvent("trickster_disappear");
    
    public static final RegistryObject<SoundEvent> TRICKSTER_LAUGH =
            registerSoundEvent("trickster_laugh");
    
    // Звук для PhantomFace
    public static final RegistryObject<SoundEvent> PHANTOM_FACE_LAUGH =
            registerSoundEvent("phantom_face_laugh");

    /**
     * Does the same thing as the inline blocks above, so "scare" would map to discai:scare either
     * way. It reads the static SOUND_EVENTS, which only works because that field is declared
     * before every field that calls this helper.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, 
                () -> SoundEvent.m_262824_(new ResourceLocation("discai", name)));
    }
}
