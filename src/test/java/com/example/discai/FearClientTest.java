package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.discai.config.ModConfig;
import com.example.discai.entity.ModEntities;
import com.example.discai.entity.PhantomFaceEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

class FearClientTest {
    @BeforeAll static void start() { Game.server(); }
    static final ModConfig.Common C = ModConfig.COMMON;
    double decay, chance;
    int interval;

    static void at(int x, int y) { Game.dev().m_8999_(Game.server().m_129783_(), x + 0.5, y, 8000.5, 0, 0); }
    static long sounds(String id, int ticks) { int from = Game.mark(); Game.tick(ticks); return Game.since(from).stream().filter(l -> l.startsWith("[sound] " + id + " @")).count(); }

    /**
     * A hallucination counts as either a phantom face on the client or one of the listed sounds or
     * particles.
     */
    static boolean hallucinated(int ticks) {
        int from = Game.mark();
        boolean face = false;
        for (int i = 0; i < ticks; i++) {
            Game.tick(1);
            face |= Minecraft.m_91087_().f_91073_.allEntities().stream().anyMatch(e -> e instanceof PhantomFaceEntity && e.f_19797_ == 0);
        }
        return face || Game.since(from).stream().anyMatch(l -> l.matches("\\[(sound|particle)\\] minecraft:(entity.elder_guardian.curse|block.sculk_shrieker.shriek|flash|large_smoke) @ .*"));
    }

    @BeforeEach
    void setUp() { decay = C.fearDecayRate.get(); chance = C.caveSoundChance.get(); interval = C.caveSoundIntervalTicks.get(); C.fearDecayRate.set(0.0); Game.run("/fear set 0"); }

    @AfterEach
    void tearDown() { C.fearDecayRate.set(decay); C.caveSoundChance.set(chance); C.caveSoundIntervalTicks.set(interval); Game.run("/fear set 0"); }

    @Test
    void hallucinationAtFear90ThenCooldownOf400To800Ticks() {
        at(8000, 64);
        // Going up from 50 to 95 makes the threshold crossing happen within a single tick.
        Game.run("/fear set 50");
        Game.tick(1);
        Game.run("/fear set 95");
        assertTrue(hallucinated(1));
        // 1 + 399 ticks without another shows a cooldown of at least 400. Dropping to 80 must not
        // trigger one.
        assertFalse(hallucinated(399));
        Game.run("/fear set 80");
        assertFalse(hallucinated(1));
        Game.run("/fear set 95");
        assertTrue(hallucinated(1));
        assertFalse(hallucinated(399));
        // Firing within 401 more ticks after the 1 + 399 keeps the gap at most 800.
        assertTrue(hallucinated(401));
        int t = 0;
        while (t++ < 40000 && Minecraft.m_91087_().f_91073_.allEntities().stream().noneMatch(PhantomFaceEntity.class::isInstance)) Game.tick(1);
        assertTrue(t < 40000);
    }

    @Test
    void phantomFaceLaughsAndVanishes() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        PhantomFaceEntity face = ModEntities.PHANTOM_FACE.get().m_20615_(level);
        face.m_6034_(8100.5, 70, 8000.5);
        level.m_104627_(face.m_19879_(), face);
        int from = Game.mark();
        Game.tick(1);
        assertTrue(Game.since(from).contains("[sound] discai:phantom_face_laugh @ 8100.5 70.0 8000.5"));
        // A face stays for 59 ticks and is gone on the 60th.
        Game.tick(58);
        assertTrue(level.allEntities().contains(face));
        Game.tick(1);
        assertFalse(level.allEntities().contains(face));
    }

    @Test
    void breathingEvery3000TicksInACaveAtFear40() {
        at(8200, 64);
        // One tick on the surface first, so the cave timer starts at zero once the player is moved
        // to y 30.
        Game.run("/fear set 40");
        Game.tick(1);
        at(8200, 30);
        // Silent for 2999 ticks, then the breath comes on tick 3000.
        assertEquals(0, sounds("discai:player_breathe", 2999));
        assertEquals(1, sounds("discai:player_breathe", 1));
    }

    @Test
    void breathingTimerResetsBelowFear40OrOutOfTheCave() {
        at(8300, 64);
        Game.tick(1);
        at(8300, 30);
        Game.run("/fear set 45");
        Game.tick(2000);
        Game.run("/fear set 39");
        // One tick at 39 must reset the timer. Without the reset, 2000 + 1500 ticks would pass
        // 3000 and play the sound.
        Game.tick(1);
        Game.run("/fear set 45");
        assertEquals(0, sounds("discai:player_breathe", 1500));
        at(8300, 64);
        // A tick outside the cave resets it too. Otherwise 1500 + 1 + 1500 would pass 3000.
        Game.tick(1);
        at(8300, 30);
        assertEquals(0, sounds("discai:player_breathe", 1500));
    }

    @Test
    void caveSoundAfterTheIntervalByChance() {
        C.caveSoundIntervalTicks.set(20);
        C.caveSoundChance.set(1.0);
        at(8400, 64);
        Game.tick(1);
        at(8400, 30);
        // With chance 1 and interval 20, nothing plays in the first 20 ticks and exactly one sound
        // plays on the 21st.
        assertEquals(0, caveSounds(20));
        assertEquals(1, caveSounds(1));
        C.caveSoundChance.set(0.0);
        // With chance 0, two full intervals (42 ticks) stay silent.
        assertEquals(0, caveSounds(42));
    }

    static long caveSounds(int ticks) {
        int from = Game.mark();
        Game.tick(ticks);
        return Game.since(from).stream().filter(l -> l.matches("\\[sound\\] minecraft:(ambient.cave|block.sculk_shrieker.shriek) @ 8400.5 30.5 8000.5")).count();
    }

    @Test
    void fearOverlayDrawsBarAndRedVeil() {
        // 70 falls below the 75 veil threshold, and 80 and 95 fall above it. The shader colour
        // must be white again after each frame.
        for (int fear : new int[] {70, 80, 95}) {
            Game.run("/fear set " + fear);
            Game.tick(1);
            List<String> drawn = Minecraft.m_91087_().frame.drawn;
            assertTrue(drawn.contains("discai:textures/gui/fear_icon.png") && drawn.contains("Fear: " + fear));
            assertEquals(fear > 75, drawn.contains("discai:textures/gui/red_veil.png"));
            assertArrayEquals(new float[] {1, 1, 1, 1}, com.mojang.blaze3d.systems.RenderSystem.getShaderColor());
        }
    }
}
