package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;
import com.example.discai.config.ModConfig;
import com.example.discai.dimension.ModDimensions;
import com.example.discai.entity.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * All tests share one server and the Dev player, so each test moves the player first, and a test
 * that changes config puts the old value back in finally.
 */
class WardenDimensionTest {
    static ServerLevel ow() { return Game.server().m_129880_(Level.f_46428_); }
    static ServerLevel wd() { return Game.server().m_129880_(ModDimensions.WARDEN_DIMENSION_KEY); }
    /**
     * Every block these tests place or click is at y 64.
     */
    static void set(ServerLevel l, int x, int z, Block b) { l.m_46597_(new BlockPos(x, 64, z), b.m_49966_()); }

    /**
     * Filters with isInstance, so subclasses of type are counted too.
     */
    static <T> List<T> all(ServerLevel l, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Entity e : l.m_142646_().m_142273_()) if (type.isInstance(e)) out.add(type.cast(e));
        return out;
    }

    /**
     * Puts a fresh stack of item in the main hand, clicks the top face of the block at (x, 64, z),
     * and returns what Game.since gives for a mark taken just before the click.
     */
    static List<String> use(Item item, int x, int z) {
        Game.dev().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        int from = Game.mark();
        Game.dev().f_8941_.useItemOn(new BlockPos(x, 64, z), Direction.UP, InteractionHand.MAIN_HAND);
        return Game.since(from);
    }

    @Test
    void echoShardOnVeinBesideDeepslateTravelsBetweenRealms() {
        Game.dev().m_8999_(ow(), 905.5, 64, 905.5, 0, 0);
        // Saved first so the finally block can restore it for later tests.
        double old = ModConfig.COMMON.ancientCityPortalChance.get();
        try {
            // A chance of 1.0 makes the roll certain, so this first click must open the way.
            ModConfig.COMMON.ancientCityPortalChance.set(1.0);
            set(ow(), 900, 900, Blocks.f_220863_);
            set(ow(), 901, 900, Blocks.f_220856_);
            assertTrue(use(Items.f_220224_, 901, 900).contains("[chat] Dev: You enter the Realm of Wardens..."));
            assertSame(wd(), Game.dev().m_9236_());
            // Arrival is at the first block of the pair, not the clicked one: a click at 901 lands
            // at 900, and a click at 903 lands at 902.
            assertEquals(new BlockPos(900, 64, 900), Game.dev().m_20183_());
            set(wd(), 902, 900, Blocks.f_220863_);
            set(wd(), 903, 900, Blocks.f_220856_);
            BlockPos vein = new BlockPos(903, 64, 900);
            int from = Game.mark();
            // Forge's post returns true only when the event was cancelled, so the mod must cancel
            // this click.
            assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(Game.dev(), InteractionHand.MAIN_HAND, vein, new BlockHitResult(Vec3.m_82512_(vein), Direction.UP, vein, false))));
            assertTrue(Game.since(from).contains("[chat] Dev: You return to the Overworld."));
            assertSame(ow(), Game.dev().m_9236_());
            assertEquals(new BlockPos(902, 64, 900), Game.dev().m_20183_());

            // At chance 0 the same pair must now give the failure message.
            ModConfig.COMMON.ancientCityPortalChance.set(0.0);
            assertTrue(use(Items.f_220224_, 901, 900).contains("[chat] Dev: Nothing happens..."));
            set(ow(), 920, 900, Blocks.f_220856_);
            // A block at 920 with nothing placed beside it, a click on 900 itself, and a different
            // item must all be ignored rather than answered with "Nothing happens".
            assertTrue(use(Items.f_220224_, 920, 900).stream().noneMatch(s -> s.contains("Nothing happens")));
            assertTrue(use(Items.f_220224_, 900, 900).stream().noneMatch(s -> s.contains("Nothing happens")));
            assertTrue(use(Items.f_42409_, 901, 900).stream().noneMatch(s -> s.contains("Nothing happens")));
        } finally {
            ModConfig.COMMON.ancientCityPortalChance.set(old);
        }
    }

    /**
     * Scans x and z from -101 to 101 and y from 64 to 104: 203 * 203 * 41 = 1,689,569 reads per
     * call.
     */
    static int templeBricks() {
        int n = 0;
        for (int x = -101; x <= 101; x++) for (int z = -101; z <= 101; z++) for (int y = 64; y <= 104; y++)
            if (wd().m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_152589_) n++;
        return n;
    }

    @Test
    void templePlacedOnceNearSpawn() {
        Game.dev().m_8999_(ow(), 0.5, 64, 0.5, 0, 0);
        Game.dev().m_8999_(wd(), 0.5, 64, 0.5, 0, 0);
        // The count must still be 46 after a second visit, so the temple is placed only once.
        assertEquals(46, templeBricks());
        Game.dev().m_8999_(ow(), 0.5, 64, 0.5, 0, 0);
        Game.dev().m_8999_(wd(), 0.5, 64, 0.5, 0, 0);
        assertEquals(46, templeBricks());
    }

    @Test
    void wardensAppearNearPlayersUpToThree() {
        Game.dev().m_8999_(wd(), 300.5, 64, 300.5, 0, 0);
        all(wd(), Warden.class).forEach(Entity::m_146870_);
        Game.tick(600);
        List<Warden> wardens = all(wd(), Warden.class);
        assertEquals(1, wardens.size());
        assertTrue(wardens.get(0).m_20275_(300.5, 64, 300.5) <= 200);
        // Two more are added by hand to make three. After 600 more ticks the count must still be
        // 3, so spawning stops at three.
        for (int i = 0; i < 2; i++) {
            Warden w = EntityType.f_217015_.m_20615_(wd());
            w.m_6034_(310.5, 64, 300.5);
            wd().m_7967_(w);
        }
        Game.tick(600);
        assertEquals(3, all(wd(), Warden.class).size());
    }

    @Test
    void wardensSpareBlackWatchersNotPlayers() {
        Game.dev().m_8999_(ow(), 400.5, 64, 400.5, 0, 0);
        Warden warden = EntityType.f_217015_.m_20615_(ow());
        BlackWatcherEntity watcher = ModEntities.BLACK_WATCHER.get().m_20615_(ow());
        watcher.m_6034_(402.5, 64, 400.5);
        ow().m_7967_(watcher);
        float health = watcher.m_21223_();
        // A warden's hit on a watcher must be refused and leave its health unchanged. The same
        // kind of hit on the player below must land.
        assertFalse(watcher.m_6469_(new DamageSource("mob", warden), 5));
        assertEquals(health, watcher.m_21223_());
        watcher.m_146870_();
        // With 20 set first, the "< 20" check proves that the hit took effect.
        Game.dev().m_21153_(20);
        assertTrue(Game.dev().m_6469_(new DamageSource("mob", warden), 2));
        assertTrue(Game.dev().m_21223_() < 20);
        Game.dev().m_21153_(20);
    }

    @Test
    void blackWatchersAppearInAncientCityUpToThree() {
        all(ow(), BlackWatcherEntity.class).forEach(Entity::m_146870_);
        // Sets a 48 by 48 square at y -40, x and z 5120..5167. The watcher must later stand inside
        // this square, at this height.
        for (int x = 5120; x < 5168; x++) for (int z = 5120; z < 5168; z++) ow().m_46597_(new BlockPos(x, -40, z), Blocks.f_50016_.m_49966_());
        // The start box spans y -52..-20 over the same square.
        ow().m_215010_().addStart(BuiltinStructures.f_226492_, new BlockPos(5120, -52, 5120), new BlockPos(5167, -20, 5167));
        // The player stays outside the box, 20 blocks short of its z edge at 5120.
        Game.dev().m_8999_(ow(), 5144.5, 64, 5100.5, 0, 0);
        try {
            Game.tick(600);
            List<BlackWatcherEntity> watchers = all(ow(), BlackWatcherEntity.class);
            assertEquals(1, watchers.size());
            BlockPos p = watchers.get(0).m_20183_();
            assertTrue(p.m_123341_() >= 5120 && p.m_123341_() < 5168 && p.m_123343_() >= 5120 && p.m_123343_() < 5168 && p.m_123342_() == -40, p.toString());
            for (int i = 0; i < 2; i++) ow().m_7967_(ModEntities.BLACK_WATCHER.get().m_20615_(ow()));
            Game.tick(600);
            assertEquals(3, all(ow(), BlackWatcherEntity.class).size());
        } finally {
            // Cleanup runs in finally so that a failed assert leaves no watchers for other tests.
            all(ow(), BlackWatcherEntity.class).forEach(Entity::m_146870_);
            Game.dev().m_8999_(ow(), 0.5, 64, 0.5, 0, 0);
        }
    }
}
