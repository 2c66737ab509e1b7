package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import com.example.discai.config.ModConfig;
import com.example.discai.entity.*;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Blocks;

class CreaturesTest {
    @BeforeAll static void start() { Game.server(); }

    static ServerLevel level() { return Game.server().m_129783_(); }

    /**
     * Every test spawns at y 64 in its own far-off area (8000, 8100, 8200, 8300) so tests don't
     * disturb each other.
     */
    static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.m_20615_(level());
        e.m_6034_(x, 64, z);
        level().m_7967_(e);
        return e;
    }

    @Test
    void entityTypesJoinWithAttributesAndRenderers() {
        boolean spiders = ModConfig.COMMON.horrorSpiderEnabled.get();
        // Forced on so horror_spider is included. The finally block puts the old value back for
        // other tests.
        ModConfig.COMMON.horrorSpiderEnabled.set(true);
        try {
            for (String id : List.of("horror_entity", "fake_player", "fake_villager", "d_villager", "giant_figure", "horror_spider", "giant_squid",
                    "giant_alex", "trickster", "bolotnoe_mob", "black_watcher", "phantom_face")) {
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.m_7745_(new ResourceLocation("discai", id));
                Entity e = spawn(type, 8000.5, 8000.5);
                assertTrue(level().allEntities().contains(e), id);
                // phantom_face is the only listed type expected to have no default attributes.
                assertEquals(!id.equals("phantom_face"), e instanceof LivingEntity && DefaultAttributes.m_22297_(type) != null, id);
                assertNotNull(EntityRenderers.RENDERERS.get(type), id);
                e.m_146870_();
            }
        } finally {
            ModConfig.COMMON.horrorSpiderEnabled.set(spiders);
        }
    }

    @Test
    void dVillagerTargetsNamedPlayerAndKeepsNameWhenSaved() {
        ServerPlayer dev = Game.dev();
        dev.m_8999_(level(), 8100.5, 64, 8100.5, 0, 0);
        DVillagerEntity v = spawn(ModEntities.D_VILLAGER.get(), 8105.5, 8100.5);
        try {
            // "Dev" is the test player's name, as in the chat lines.
            v.setTargetName("Dev");
            v.setForcedAggressive(true);
            Game.tick(1);
            assertSame(dev, v.m_5448_());
            // Saved while forced aggressive. Loading this tag into a fresh villager must make it
            // target the player again.
            CompoundTag tag = v.m_20240_(new CompoundTag());
            v.setForcedAggressive(false);
            // Turning aggression off clears the target at once, and it stays cleared after a tick.
            assertNull(v.m_5448_());
            Game.tick(1);
            assertNull(v.m_5448_());
            v.m_146870_();
            v = spawn(ModEntities.D_VILLAGER.get(), 0, 0);
            v.m_20258_(tag);
            assertEquals("Dev", v.getTargetName());
            Game.tick(1);
            assertSame(dev, v.m_5448_());
        } finally {
            v.m_146870_();
        }
    }

    @Test
    void giantFigureVanishesOnlyWhenSeen() {
        ServerPlayer dev = Game.dev();
        // Yaw 180 faces away from the figure, which stands 20 blocks further along z.
        dev.m_8999_(level(), 8200.5, 64, 8200.5, 180, 0);
        Game.tick(1);
        GiantFigureEntity figure = spawn(ModEntities.GIANT_FIGURE.get(), 8200.5, 8220.5);
        try {
            // An 8-high wall halfway between blocks the view, so turning towards the figure must
            // not make it vanish.
            for (int y = 64; y < 72; y++) level().m_46597_(new BlockPos(8200, y, 8210), Blocks.f_50069_.m_49966_());
            int from = Game.mark();
            Game.tick(2);
            dev.m_8999_(level(), 8200.5, 64, 8200.5, 0, 0);
            Game.tick(2);
            assertFalse(figure.m_213877_());
            // With the wall gone the figure is seen within one tick. It is removed and the chat
            // line is sent.
            for (int y = 64; y < 72; y++) level().m_46597_(new BlockPos(8200, y, 8210), Blocks.f_50016_.m_49966_());
            Game.tick(1);
            assertTrue(figure.m_213877_());
            assertTrue(Game.since(from).contains("[chat] Dev: ...you weren't supposed to see this"));
        } finally {
            figure.m_146870_();
        }
    }

    @Test
    void tricksterPlaysItsSounds() {
        TricksterEntity t = spawn(ModEntities.TRICKSTER.get(), 8300.5, 8300.5);
        String at = " @ 8300.5 64.0 8300.5";
        int from = Game.mark();
        Game.tick(1);
        assertTrue(Game.since(from).contains("[sound] discai:trickster_appear" + at));
        // Capped at 400 ticks so a missing laugh fails the test instead of hanging it.
        for (int i = 0; i < 400 && !Game.since(from).contains("[sound] discai:trickster_laugh" + at); i++) Game.tick(1);
        assertTrue(Game.since(from).contains("[sound] discai:trickster_laugh" + at));
        // 1 damage only plays the action sound. 100 damage ends with the disappear sound and
        // removal.
        t.m_6469_(new DamageSource("generic", null), 1);
        assertTrue(Game.since(from).contains("[sound] discai:trickster_action" + at));
        t.m_6469_(new DamageSource("generic", null), 100);
        assertTrue(Game.since(from).contains("[sound] discai:trickster_disappear" + at));
        assertTrue(t.m_213877_());
    }
}
