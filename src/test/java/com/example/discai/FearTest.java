package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.discai.api.FearAPI;
import com.example.discai.capability.FearToggleCapability;
import com.example.discai.capability.IFearToggle;
import com.example.discai.config.ModConfig;
import com.example.discai.entity.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class FearTest {
    @BeforeAll static void start() { Game.server(); }
    static final ModConfig.Common C = ModConfig.COMMON;
    /**
     * Each value is saved in this order and restored by index in tearDown. JUnit makes a fresh
     * instance per test, so saved starts empty each time.
     */
    static final List<ConfigValue<?>> CONFIG = List.of(C.fearDecayRate, C.fearFromMobsMaxPerMob, C.fearFromMobsBaseAmountPerSecond, C.lightningInterval, C.lightningFearThreshold);
    final List<Object> saved = new ArrayList<>();
    final List<Entity> spawned = new ArrayList<>();

    static ServerLevel ow() { return Game.server().m_129783_(); }
    static void at(int x) { Game.dev().m_8999_(ow(), x + 0.5, 64, 7000.5, 0, 0); }
    static float fear() { return FearAPI.getFear(Game.dev()); }
    static float clientFear() { return FearAPI.getFear(Minecraft.m_91087_().f_91074_); }
    static float after(int ticks) { Game.tick(ticks); return fear(); }
    static void set(float f) { FearAPI.setFear(Game.dev(), f); }
    /**
     * The Boolean is unboxed, so a player without the capability throws instead of reading as
     * false.
     */
    static boolean enabled(Player p) { return p.getCapability(FearToggleCapability.FEAR_TOGGLE).map(IFearToggle::isFearEnabled).orElse(null); }
    /**
     * The command flips the state, so it is only run when the state differs.
     */
    static void enable(boolean on) { if (enabled(Game.dev()) != on) Game.run("/discai fear toggle"); }
    static void hurtBy(EntityType<?> t) { Game.dev().m_6469_(new DamageSource("mob", t.m_20615_(ow())), 1); }
    /**
     * Tracked so tearDown removes every spawned mob, even after a failed assertion.
     */
    Entity spawn(boolean spider, double x, double z) { Entity e = (spider ? ModEntities.SPIDER : ModEntities.TRICKSTER).get().m_20615_(ow()); e.m_6034_(x, 64, z); ow().m_7967_(e); spawned.add(e); return e; }

    @BeforeEach void setUp() { CONFIG.forEach(v -> saved.add(v.get())); C.fearDecayRate.set(0.0); enable(true); }

    @AfterEach @SuppressWarnings("unchecked") void tearDown() {
        for (int i = 0; i < CONFIG.size(); i++) ((ConfigValue<Object>) CONFIG.get(i)).set(saved.get(i));
        spawned.forEach(Entity::m_146870_);
        enable(true);
    }

    @Test
    void everyPlayerCarriesFearClampedDecayingAndSyncedToTheClient() {
        at(7000);
        assertTrue(enabled(Game.dev()) && enabled(Minecraft.m_91087_().f_91074_));
        set(150);
        assertEquals(100f, clientFear());
        set(-5);
        assertEquals(0f, fear());
        assertEquals(0f, clientFear());
        C.fearDecayRate.set(0.5);
        set(60);
        // A decay of 0.5 per tick over 4 ticks: 60 - 2 = 58.
        assertEquals(58f, after(4));
        // The client must catch up within 21 ticks to a value that keeps decaying.
        assertTrue(IntStream.range(0, 21).anyMatch(i -> { Game.tick(1); return clientFear() == fear() && fear() < 58; }));
    }

    @Test
    void fearCommandsSetAddGetAndRejectOutOfRange() {
        assertTrue(Game.run("/fear set 70").contains("[chat] Dev: §aThe fear is set to 70"));
        assertTrue(Game.run("/fear add 5").contains("[chat] Dev: §aCurrent fear set 5 (now 75.0)"));
        assertTrue(Game.run("/fear get").contains("[chat] Dev: §eCurren fear: 75.0"));
        // 150 is rejected by the argument bounds, so fear stays 75.
        assertTrue(Game.run("/fear set 150").get(0).startsWith("[command] Dev: Integer must not be more than 100, found 150"));
        assertEquals(75f, fear());
    }

    @Test
    void toggleCommandFlipsBothSidesAndLoginSyncsIt() {
        Player client = Minecraft.m_91087_().f_91074_;
        assertTrue(Game.run("/discai fear toggle").contains("[chat] Dev: Fear §cdisabled for you."));
        assertFalse(enabled(Game.dev()) || enabled(client));
        // The client copy is forced back to true, and the login event must resend the server's
        // false.
        client.getCapability(FearToggleCapability.FEAR_TOGGLE).ifPresent(t -> t.setFearEnabled(true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Game.dev()));
        assertFalse(enabled(client));
        assertTrue(Game.run("/discai fear toggle").contains("[chat] Dev: Fear §aenabled for you."));
        assertTrue(enabled(client));
    }

    @Test
    void fearApiActsOnTheCapability() {
        set(30);
        assertTrue(Game.run("/fear get").contains("[chat] Dev: §eCurren fear: 30.0"));
        Game.run("/fear set 10");
        FearAPI.addFear(Game.dev(), 5);
        assertEquals(15f, fear());
    }

    @Test
    void nearbyHorrorMobsRaiseFearOnceASecond() throws InterruptedException {
        at(7100);
        C.fearFromMobsMaxPerMob.set(1.5);
        C.fearFromMobsBaseAmountPerSecond.set(2.0);
        spawn(true, 7103.5, 7000.5);
        spawn(false, 7100.5, 7004.5);
        spawn(true, 7100.5, 7020.5);
        set(10);
        // Mob fear follows wall-clock seconds, not ticks, so the test sleeps past a second. The
        // extra 5 ticks then add nothing.
        Thread.sleep(1100);
        // With these settings each pass adds 5: 10 to 15, then 15 to 20 once re-enabled.
        assertEquals(15f, after(1));
        assertEquals(15f, after(5));
        Thread.sleep(1100);
        // While fear is disabled the pass adds nothing.
        enable(false);
        assertEquals(15f, after(1));
        enable(true);
        assertEquals(20f, after(1));
        spawned.forEach(Entity::m_146870_);
        Thread.sleep(1100);
        // With the mobs removed, nothing more is added.
        assertEquals(20f, after(1));
    }

    @Test
    void hurtByAGiantOrHorrorSpiderAddsHalfAFear() {
        Game.dev().m_21153_(20);
        set(10);
        // Four of these five add 0.5 each: 10 + 4 x 0.5 = 12. TRICKSTER adds nothing.
        List.of(ModEntities.SPIDER, ModEntities.GIANT_SQUID, ModEntities.GIANT_FIGURE, ModEntities.GIANT_ALEX, ModEntities.TRICKSTER).forEach(t -> hurtBy(t.get()));
        assertEquals(12f, fear());
        enable(false);
        // Disabled players get nothing from being hurt.
        hurtBy(ModEntities.SPIDER.get());
        assertEquals(12f, fear());
        Game.dev().m_21153_(20);
    }

    @Test
    void lightningStrikesFearfulPlayersUnderOpenSky() {
        at(7200);
        C.lightningInterval.set(20);
        C.lightningFearThreshold.set(50.0);
        set(60);
        int from = Game.mark();
        // Interval 20 and threshold 50 with fear 60 give exactly one strike at the player within
        // 21 ticks.
        Game.tick(21);
        assertEquals(1, Game.since(from).stream().filter("[lightning] @ 7200.5 64.0 7000.5"::equals).count());
        set(40);
        Game.tick(1);
        from = Game.mark();
        // At fear 40, below the threshold, no strike comes within two intervals.
        Game.tick(41);
        set(60);
        // A block 3 above the player removes open sky, so fear 60 also brings no strike. The
        // finally block clears it.
        BlockPos roof = new BlockPos(7200, 67, 7000);
        ow().m_46597_(roof, Blocks.f_50069_.m_49966_());
        try { Game.tick(41); } finally { ow().m_46597_(roof, Blocks.f_50016_.m_49966_()); }
        assertTrue(Game.since(from).stream().noneMatch(l -> l.startsWith("[lightning] @ 7200.5")));
    }

    @Test
    void farHorrorSpiderTeleportsNearAFearfulPlayer() {
        at(7300);
        set(60);
        Entity spider = spawn(true, 7330.5, 7000.5), next = spawn(true, 7330.5, 7010.5);
        int from = Game.mark();
        Game.tick(1);
        double h = Math.hypot(spider.m_20185_() - 7300.5, spider.m_20189_() - 7000.5);
        // The spider 30 blocks away must land between 2.5 and 9 blocks from the player on a solid
        // block, with the teleport sound at its new spot.
        assertTrue(h > 2.5 && h < 9 && ow().m_8055_(spider.m_20183_().m_7495_()).m_280296_(), h + " " + spider.m_20186_());
        assertTrue(Game.since(from).contains("[sound] minecraft:entity.enderman.teleport @ " + Level.at(spider.m_20185_(), spider.m_20186_(), spider.m_20189_())));
        Game.tick(38);
        // The second spider must not move within 39 ticks of the first teleport but must move by
        // tick 81.
        assertEquals(7330.5, next.m_20185_());
        Game.tick(42);
        assertNotEquals(7330.5, next.m_20185_());
    }

    @Test
    void onlyHorrorSpidersBetween20And48BlocksMoveAndOnlyAboveFear50() {
        at(7400);
        // Spiders at 18 and 50 blocks lie outside 20 to 48. The trickster at 30 is not a spider.
        // None of them may move.
        List<Entity> stay = List.of(spawn(true, 7418.5, 7000.5), spawn(true, 7450.5, 7000.5), spawn(false, 7430.5, 7000.5));
        Entity spider = spawn(true, 7400.5, 7030.5);
        set(50);
        Game.tick(2);
        assertEquals(7030.5, spider.m_20189_());
        set(60);
        Game.tick(2);
        assertNotEquals(7030.5, spider.m_20189_());
        assertEquals(List.of(7418.5, 7450.5, 7430.5), stay.stream().map(Entity::m_20185_).toList());
    }
}
