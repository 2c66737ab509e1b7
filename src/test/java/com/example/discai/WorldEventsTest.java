package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import com.example.discai.config.ModConfig;
import com.example.discai.entity.*;
import com.example.discai.world.*;
import com.mojang.authlib.GameProfile;
import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Every test shares the server from start() and the Dev player. at() clears p.creative, and a test
 * that sets it must clear it again.
 */
class WorldEventsTest {
    @BeforeAll static void start() { Game.server(); }
    static ServerLevel ow() { return Game.server().m_129783_(); }
    /**
     * The x value is used for z as well, so at(3000, 64) puts the player at 3000.5, 64, 3000.5.
     */
    static ServerPlayer at(int x, int y) { ServerPlayer p = Game.dev(); p.creative = false; p.m_8999_(ow(), x + .5, y, x + .5, 0, 0); return p; }
    static String cfg() throws Exception { return Files.readString(Path.of("config/discai-common.toml")); }
    static boolean is(int x, int y, int z, Block b) { return ow().m_8055_(new BlockPos(x, y, z)).m_60713_(b); }
    /**
     * Searches the player's box grown by 80 in every direction.
     */
    static <T extends Entity> List<T> near(Class<T> c) { return ow().m_45976_(c, Game.dev().m_20191_().m_82400_(80)); }
    /**
     * Runs up to n steps, each posting e or, when e is null, doing one tick. Stops at the first
     * step where done holds, and false means it never held. Since done runs after every step, a
     * side effect in it, such as seen.addAll, repeats.
     */
    static boolean post(int n, Event e, BooleanSupplier done) { for (int i = 0; i < n; i++) { if (e != null) MinecraftForge.EVENT_BUS.post(e); else Game.tick(1); if (done.getAsBoolean()) return true; } return false; }
    /**
     * Stands at c * 16, so loads(225, n) covers x and z 3600..3615. Posts the load event n times,
     * then ticks once.
     */
    static void loads(int c, int n) { at(c * 16, 64); post(n, new ChunkEvent.Load(ow().m_6325_(c, c), ow()), () -> false); Game.tick(1); }
    static LevelTickEvent tick() { return new LevelTickEvent(net.minecraftforge.fml.LogicalSide.SERVER, Phase.END, ow()); }

    @Test
    void horrorSpiderSwitchIsSavedAndBlocksSummon() throws Exception {
        try {
            assertEquals(List.of("[chat] Dev: Horror spider spawning §cDISABLED"), Game.run("/horrorspider disable"));
            // cfg() reads the saved file, so this checks that the switch reached disk.
            assertTrue(cfg().contains("horrorSpiderEnabled = false"));
            assertEquals(List.of("[chat] Dev: Spawning of horror spiders is disabled by /horrorspider disable"), Game.run("/summon discai:horror_spider"));
        } finally { assertEquals(List.of("[chat] Dev: Horror spider spawning §aENABLED"), Game.run("/horrorspider enable")); }
    }

    @Test
    void horrorToggleFlipsCaveScares() throws Exception {
        boolean was = ModConfig.COMMON.caveScareEnabled.get();
        // The expected message depends on the value before the toggle. The second toggle restores
        // it.
        assertEquals(List.of("[chat] Dev: Horror cave scares " + (was ? "§cDISABLED" : "§aENABLED")), Game.run("/horror toggle"));
        assertTrue(cfg().contains("caveScareEnabled = " + !was));
        Game.run("/horror toggle");
        assertEquals(was, ModConfig.COMMON.caveScareEnabled.get());
    }

    @Test
    void dVillagerCommandSetsNearVillagersAggressive() {
        ServerPlayer p = at(3000, 64);
        assertEquals(List.of("[chat] Dev: §6[DiscAI]§r No D-Villager found nearby!"), Game.run("/dvillager aggressive"));
        List<DVillagerEntity> v = new ArrayList<>();
        // One villager has an empty target name and one is named Steve. Only the first must target
        // Dev, and the second keeps its name.
        for (String n : List.of("", "Steve")) { DVillagerEntity d = ModEntities.D_VILLAGER.get().m_20615_(ow()); d.m_6034_(3005, 64, 3000); d.setTargetName(n); ow().m_7967_(d); v.add(d); }
        assertEquals(List.of("[chat] Dev: §6[DiscAI]§r §cAggression mode is enabled!"), Game.run("/dvillager aggressive"));
        Game.tick(1);
        assertEquals(p, v.get(0).m_5448_());
        assertEquals("Steve", v.get(1).getTargetName());
        Game.run("/dvillager passive");
        assertNull(v.get(0).m_5448_());
        v.forEach(Entity::m_146870_);
    }

    static Set<SignBlockEntity> signs() {
        Set<SignBlockEntity> n = new HashSet<>();
        // Calls m_6325_ for every x and z in -63..62, 126 * 126 = 15,876 calls.
        for (int x = -63; x < 63; x++) for (int z = -63; z < 63; z++) for (var b : ow().m_6325_(x, z).blockEntities.values()) if (b instanceof SignBlockEntity s) n.add(s);
        return n;
    }

    @Test
    void horrorSignsOnFirstLoginUpToTheMaxAndByCommand() {
        int max = ModConfig.COMMON.maxHorrorSigns.get();
        Set<SignBlockEntity> before = signs();
        // Signs are expected to be at exactly the configured max before the test acts, both in the
        // world and in HorrorSignsData.
        assertEquals(List.of(max, max), List.of(before.size(), HorrorSignsData.get(ow()).getSignsPlaced()));
        // This login must add no sign because max is already reached. Only the command below adds
        // one, for max + 1.
        ServerPlayer alex = Game.server().m_6846_().login("Alex", 0);
        ow().removePlayer(alex);
        Game.server().m_6846_().m_11314_().remove(alex);
        at(0, 64);
        assertEquals(List.of("[chat] Dev: §aHorror sign placed at 0, 64, 2"), Game.run("/testhorrorsign"));
        assertTrue(is(0, 64, 2, Blocks.f_50095_));
        Set<SignBlockEntity> added = signs();
        assertEquals(max + 1, added.size());
        for (SignBlockEntity s : added) {
            String l = s.m_277157_(true).m_276945_(3, false).getString();
            // The text at index 3 must take one of three forms and equal the text at index 0.
            assertTrue(l.matches("§4You are doomed.*|§cYour ip: .+|§[4c78][^ ]*( [^ ]+){0,5}"), l);
            assertEquals(l, s.m_277157_(true).m_276945_(0, false).getString());
        }
    }

    @Test
    void caveEventsBelowY50WithCooldownNoSpidersWhenDisabledOrCreative() {
        double chance = ModConfig.COMMON.caveScareChance.get();
        boolean scare = ModConfig.COMMON.caveScareEnabled.get();
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) ow().m_7731_(new BlockPos(3200 + x, 20, 3200 + z), Blocks.f_50016_.m_49966_(), 3);
        ServerPlayer p = at(3200, 20);
        PlayerTickEvent e = new PlayerTickEvent(Phase.END, p);
        ModConfig.COMMON.caveScareChance.set(1.0);
        ModConfig.COMMON.caveScareEnabled.set(true);
        // Spiders are off in the first loop so that only whispers and scare sounds count. They are
        // turned back on in finally.
        ModConfig.COMMON.horrorSpiderEnabled.set(false);
        Set<String> seen = new HashSet<>();
        try {
        for (int t = 0, last = -999; t < 12000 && seen.size() < 2; t++) {
            int i = Game.mark();
            MinecraftForge.EVENT_BUS.post(e);
            String out = Game.since(i).toString(), kind = out.contains("[chat] Dev: §8[whisper] ...run...") ? "w" : out.contains("[sound] discai:scare") ? "s" : null;
            if (kind == null) continue;
            // Two events must be more than 200 posts apart. With last starting at -999, the first
            // event always passes.
            assertTrue(t - last > 200);
            last = t;
            seen.add(kind);
        }
        } finally { ModConfig.COMMON.horrorSpiderEnabled.set(true); }
        p.creative = true;
        // In creative mode, 9000 posts must bring no spider near.
        assertFalse(post(9000, e, () -> !near(SpiderEntity.class).isEmpty()));
        p.creative = false;
        int i = Game.mark();
        assertTrue(post(12000, e, () -> !near(SpiderEntity.class).isEmpty()));
        assertTrue(Game.since(i).contains("[chat] Dev: §cSpiders emerge from the darkness!"));
        ow().m_7731_(new BlockPos(3300, 20, 3300), Blocks.f_50016_.m_49966_(), 3);
        ow().m_7731_(new BlockPos(3300, 21, 3300), Blocks.f_50081_.m_49966_(), 3);
        at(3300, 20);
        i = Game.mark();
        post(12000, e, () -> false);
        assertFalse(Game.since(i).toString().contains("Spiders"));
        for (int y = 21; y < 64; y++) ow().m_7731_(new BlockPos(3207, y, 3207), Blocks.f_50016_.m_49966_(), 3);
        for (int y : new int[] {55, 20}) {
            at(y < 50 ? 3207 : 3200, y);
            i = Game.mark();
            post(3000, e, () -> false);
            assertFalse(Game.since(i).toString().matches(".*(whisper|Spiders|discai:scare).*"), "" + y);
        }
        ModConfig.COMMON.caveScareChance.set(chance);
        ModConfig.COMMON.caveScareEnabled.set(scare);
        assertEquals(2, seen.size());
        near(SpiderEntity.class).forEach(Entity::m_146870_);
    }

    @Test
    void doorsOnLoadedChunksAreForgottenWhenBroken() {
        double chance = ModConfig.COMMON.randomDoorSpawnChance.get();
        ModConfig.COMMON.randomDoorSpawnChance.set(1.0);
        ServerPlayer p = at(8800, 64);
        Game.tick(90);
        ModConfig.COMMON.randomDoorSpawnChance.set(chance);
        List<BlockPos> d = new ArrayList<>();
        // A door counts where the block matches at both y 64 and y 65. More than 40 must be found
        // in the 160 by 160 area.
        for (int x = 8720; x < 8880; x++) for (int z = 8720; z < 8880; z++) if (is(x, 64, z, Blocks.f_50154_) && is(x, 65, z, Blocks.f_50154_)) d.add(new BlockPos(x, 64, z));
        assertTrue(d.size() > 40 && d.stream().allMatch(RandomDoorSpawner::isModDoor));
        p.f_8941_.destroyBlock(d.get(0));
        // The second door is broken through m_7494_ of its base and must be forgotten as well.
        p.f_8941_.destroyBlock(d.get(1).m_7494_());
        assertFalse(RandomDoorSpawner.isModDoor(d.get(0)) || RandomDoorSpawner.isModDoor(d.get(1)));
    }

    @Test
    void chestMinecartsAreReplacedThirtyPercent() {
        at(3300, 64);
        long broken = 0;
        // Of 200 carts, 30% is 60 on average, and the bounds 30..90 (exclusive) allow for chance.
        for (int i = 0; i < 200; i++) { MinecartChest c = new MinecartChest(ow(), 3300, 64, 3300); ow().m_7967_(c); broken += c.m_213877_() ? 1 : 0; }
        assertTrue(broken > 30 && broken < 90);
        assertEquals(broken, near(Minecart.class).size());
        near(AbstractMinecart.class).forEach(Entity::m_146870_);
    }

    @Test
    void giantFigureNearPlayerEvery1200TicksNeverInSecretSeed() {
        double chance = ModConfig.COMMON.giantFigureSpawnChance.get();
        ServerPlayer p = at(3400, 64);
        ModConfig.COMMON.giantFigureSpawnChance.set(1.0);
        Set<GiantFigureEntity> seen = new HashSet<>();
        // Ticks alone must bring a figure within 1300, which covers the 1200-tick period with
        // margin.
        assertTrue(post(1300, null, () -> seen.addAll(near(GiantFigureEntity.class))));
        GiantFigureEntity g = seen.iterator().next();
        // Within 50 blocks of the player on both x and z.
        assertTrue(Math.abs(g.m_20185_() - p.m_20185_()) < 51 && Math.abs(g.m_20189_() - p.m_20189_()) < 51);
        // seen.addAll is true only for a figure not seen before, so 1200 posted server tick events
        // must add none.
        assertFalse(post(1200, new ServerTickEvent(Phase.END, Game.server()), () -> seen.addAll(near(GiantFigureEntity.class))));
        // A second server with this fixed seed must get no figure in 100 tick events.
        MinecraftServer secret = new MinecraftServer(7778749381209293789L);
        ServerLevel w = secret.m_129783_();
        w.addPlayer(new ServerPlayer(secret, w, new GameProfile(UUID.randomUUID(), "S")));
        post(100, new ServerTickEvent(Phase.END, secret), () -> false);
        assertTrue(w.allEntities().stream().noneMatch(e -> e instanceof GiantFigureEntity));
        assertTrue(post(1, null, () -> seen.addAll(near(GiantFigureEntity.class))));
        ModConfig.COMMON.giantFigureSpawnChance.set(chance);
    }

    @Test
    void worldListenersActOnTheirEvents() {
        ServerPlayer p = at(9000, 64);
        Game.tick(1);
        int[] c = null;
        for (int t = 0; t < 70 && c == null; t++) {
            post(600, tick(), () -> false);
            // Up to 70 rounds of 600 level ticks, 42,000 in all, checking every 16th x and z from
            // 8840 to 9160 at y 63.
            for (int x = 8840; x < 9170; x += 16) for (int z = 8840; z < 9170; z += 16) if (is(x, 63, z, Blocks.f_50016_)) c = new int[] {x, z};
        }
        assertTrue(is(c[0], 62, c[1], Blocks.f_50016_) && is(c[0] + 4, 63, c[1], Blocks.f_50016_) && is(c[0] + 9, 63, c[1], Blocks.f_50440_));

        Villager v = EntityType.f_20492_.m_20615_(ow());
        v.m_6034_(9010, 64, 9000);
        ow().m_7967_(v);
        // At time 1000 no fake villager may appear. At 13000 one must, at x 9011, one block east
        // of the real villager at 9010.
        ow().m_8615_(1000);
        assertFalse(post(4000, tick(), () -> !near(FakeVillagerEntity.class).isEmpty()));
        ow().m_8615_(13000);
        assertTrue(post(8000, tick(), () -> !near(FakeVillagerEntity.class).isEmpty()));
        assertEquals(9011, near(FakeVillagerEntity.class).get(0).m_20185_(), .01);
        ow().m_8615_(1000);

        loads(225, 400);
        boolean torch = false;
        for (int x = 3600; x < 3616; x++) for (int z = 3600; z < 3616; z++) torch |= is(x, 64, z, Blocks.f_50174_);
        assertTrue(torch);

        for (int y = 64; y < 70; y++) for (int x = -1; x < 2; x++) for (int z = -1; z < 2; z++)
            ow().m_7731_(new BlockPos(3605 + x, y, 3605 + z), (x == 0 && z == 0 && y < 68 ? Blocks.f_50493_ : y > 65 ? Blocks.f_50050_ : Blocks.f_50016_).m_49966_(), 3);
        loads(225, 200);
        assertTrue(is(3605, 69, 3605, Blocks.f_50016_) && is(3604, 66, 3604, Blocks.f_50016_) && is(3605, 67, 3605, Blocks.f_50493_));

        loads(237, 1000);
        int y = -44;
        while (y < 0 && !is(3792, y, 3792, Blocks.f_50016_)) y++;
        assertTrue(is(3793, y, 3793, Blocks.f_50016_) && is(3792, y + 1, 3792, Blocks.f_50016_) && (is(3823, y, 3792, Blocks.f_50016_) || is(3792, y, 3823, Blocks.f_50016_)));

        int i = Game.mark();
        p.m_6469_(new DamageSource("mob", v), 1);
        // Both hits are checked against the same mark: the villager's hit must not play the scare,
        // and the mod spider's hit must.
        assertFalse(Game.since(i).contains("[sound] discai:scare @ 3792.5 64.5 3792.5"));
        p.m_6469_(new DamageSource("mob", ModEntities.SPIDER.get().m_20615_(ow())), 1);
        assertTrue(Game.since(i).contains("[sound] discai:scare @ 3792.5 64.5 3792.5"));
        p.m_21153_(20);
        v.m_146870_();
    }

    @Test
    void bolotnoeMobSpawnsOnSwampGroundOnly() {
        @SuppressWarnings("unchecked")
        var rule = (SpawnPlacements.SpawnPredicate<BolotnoeMobEntity>) SpawnPlacements.PREDICATES.get(ModEntities.BOLOTNOE_MOB.get());
        ServerLevel l = ow();
        var was = l.biome;
        // For each case the level's biome field is swapped, and it is restored after. Only y 64
        // passes; y 69 never does, and the third biome never passes.
        for (var b : List.of(Biomes.f_48207_, Biomes.f_220595_, Biomes.f_48202_)) {
            l.biome = new Holder.Reference<>(b, was.m_203334_());
            for (int y = 64; y < 70; y += 5) assertEquals(b != Biomes.f_48202_ && y == 64, rule.m_217080_(ModEntities.BOLOTNOE_MOB.get(), l, MobSpawnType.NATURAL, new BlockPos(4000, y, 4000), l.f_46441_));
        }
        l.biome = was;
    }
}
