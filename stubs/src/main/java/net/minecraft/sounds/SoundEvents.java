// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(ResourceKey.m_135785_(Registries.SOUND_EVENT, new ResourceLocation("ambient.cave")), register("ambient.cave"));
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11874_ = register("item.firecharge.use");
    public static final SoundEvent f_11899_ = register("entity.elder_guardian.curse");
    public static final SoundEvent f_11942_ = register("block.portal.trigger");
    public static final SoundEvent f_12317_ = register("block.stone.break");
    public static final SoundEvent f_12563_ = register("entity.vex.ambient");
    public static final SoundEvent f_215777_ = register("block.sculk_shrieker.shriek");
    private static SoundEvent register(String name) { return Registry.m_122965_(BuiltInRegistries.SOUND_EVENT, new ResourceLocation(name), SoundEvent.m_262824_(new ResourceLocation(name))); }
}
