/*
 * Restricts where BOLOTNOE_MOB may naturally spawn, registering the rule once during common setup
 * on the mod event bus. enqueueWork defers the registration to run after the parallel setup phase.
 * The predicate rejects any position outside the two listed biome keys. Inside them it defers to
 * the standard monster spawn check, so both conditions must hold.
 */
package com.example.discai.world;

import com.example.discai.DiscAIMod;
import com.example.discai.entity.ModEntities;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SwampMobSpawner {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            SpawnPlacements.m_21754_(
                    ModEntities.BOLOTNOE_MOB.get(),
                    SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (entityType, level, spawnType, pos, random) -> {
                        // Looks up the biome holder twice and accepts a match on either key; any
                        // other biome rejects the spawn before the monster check runs.
                        if (!(level.m_204166_(pos).m_203565_(Biomes.f_48207_) || level.m_204166_(pos).m_203565_(Biomes.f_220595_))) {
                            return false;
                        }
                        return Monster.m_219013_(entityType, level, spawnType, pos, random);
                    }
            );
            DiscAIMod.LOGGER.info("Swamp mob registered to spawn");
        });
    }
}
