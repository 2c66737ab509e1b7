package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import com.example.discai.block.ModBlocks;
import com.example.discai.config.ModConfig;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.*;

/**
 * Ordered tests run before the rest: test 2 needs the world's first placement, and test 1 never
 * loads after turning autospawn on.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ReactorTest {
    @BeforeAll static void start() { Game.server(); }
    static final ModConfig.Common C = ModConfig.COMMON;
    static final String APPEARED = "[chat] * §aA mysterious Reactor has appeared somewhere in the world!", SAID = "[chat] Dev: §e[DiscAI] §6";

    static ServerLevel ow() { return Game.server().m_129783_(); }
    /**
     * Posts the level load event directly; returns true only if the appearance announcement was
     * printed.
     */
    static boolean load() { int from = Game.mark(); MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(ow())); return Game.since(from).contains(APPEARED); }
    static boolean prompted() { int from = Game.mark(); MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Game.dev())); return Game.since(from).stream().anyMatch(l -> l.contains("You want to use reactor auto-spawn")); }

    static List<BlockPos> surfaceReactors() {
        List<BlockPos> found = new ArrayList<>();
        // The chunks are copied so the scan never walks a collection the game may change. 2560 is
        // 10 layers of 256; for example, i = 300 is x +12, z +2, y 61.
        for (LevelChunk c : List.copyOf(ow().loadedChunks())) if (c.topChanged >= 64)
            for (int i = 0; i < 2560; i++) {
                BlockPos p = new BlockPos(c.m_7697_().m_45604_() + i % 16, 60 + i / 256, c.m_7697_().m_45605_() + i / 16 % 16);
                if (ow().m_8055_(p).m_60713_(ModBlocks.REACTOR_BLOCK.get())) found.add(p);
            }
        return found;
    }

    @Test @Order(1)
    void autospawnCommandSetsTheOverrideTheNextLoadFollows() {
        try {
            C.autoReactorEnabled.set(true);
            C.autoReactorChancePercent.set(100);
            assertTrue(Game.run("/discai reactor autospawn off").contains(SAID + "Reactor auto-spawn in this world §cDISABLED"));
            assertFalse(load());
            assertTrue(Game.run("/discai reactor autospawn on").contains(SAID + "Reactor auto-spawn in this world §aENABLED"));
        } finally {
            assertTrue(Game.run("/discai reactor autospawn reset").contains(SAID + "Reactor auto-spawn in this world now follows the config"));
            // Restores the config defaults the other tests expect.
            C.autoReactorEnabled.set(false);
            C.autoReactorChancePercent.set(10);
        }
    }

    @Test @Order(2)
    void overworldLoadPlacesTheReactorOncePerWorld() {
        try {
            C.autoReactorChancePercent.set(100);
            assertFalse(load());
            C.autoReactorEnabled.set(true);
            List<BlockPos> placed = surfaceReactors(), before = List.copyOf(placed);
            assertTrue(load());
            placed = surfaceReactors();
            // Only the newly placed reactor counts, not ones from earlier loads.
            placed.removeAll(before);
            assertEquals(1, placed.size());
            assertTrue(ow().m_8055_(placed.get(0).m_7495_()).m_60713_(Blocks.f_50080_));
            // A second load in the same world places nothing.
            assertFalse(load());
        } finally {
            C.autoReactorEnabled.set(false);
            C.autoReactorChancePercent.set(10);
        }
    }

    void click(BlockPos pos) { Game.dev().f_8941_.useItemOn(pos, Direction.UP, InteractionHand.MAIN_HAND); }

    @Test
    void sneakingOperatorStartsTheDestruction() {
        ServerPlayer dev = Game.dev();
        // Radius 10 and y 100–109 give 21 × 21 × 10 = 4410 blocks. inside sits on the edge;
        // outside is one step past it.
        BlockPos pos = new BlockPos(-2000, 100, -2000), inside = pos.m_7918_(10, 9, -10), outside = pos.m_7918_(11, 0, 0);
        dev.m_8999_(ow(), -1999.5, 64, -1998.5, 0, 0);
        dev.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        ow().m_7731_(pos, ModBlocks.REACTOR_BLOCK.get().m_49966_(), 3);
        ow().m_7731_(inside, Blocks.f_50069_.m_49966_(), 3);
        ow().m_7731_(outside, Blocks.f_50069_.m_49966_(), 3);
        C.reactorRadius.set(10);
        C.reactorMinY.set(100);
        C.reactorMaxY.set(109);
        try {
            int from = Game.mark();
            // A plain click prints nothing; sneaking without operator level is refused.
            click(pos);
            dev.m_20260_(true);
            dev.opLevel = 0;
            click(pos);
            dev.opLevel = 4;
            assertEquals(List.of("[chat] Dev: §cYou need operator permissions to activate the reactor!"), Game.since(from));
            // A second click while the destruction runs is rejected. 25 ticks finish the job, with
            // 4000/4410 reported as 90%.
            click(pos);
            click(pos);
            Game.tick(25);
            assertTrue(Game.since(from).containsAll(List.of("[chat] Dev: §ePreparing 4410 blocks...", "[chat] Dev: §cDestruction already running!",
                    "[chat] Dev: §7Progress: 90% (4000/4410)", "[chat] Dev: §c[Reactor] Destruction completed! 4410 blocks destroyed.")));
            assertTrue(ow().m_8055_(pos).m_60795_() && ow().m_8055_(inside).m_60795_() && ow().m_8055_(outside).m_60713_(Blocks.f_50069_));
        } finally {
            dev.m_20260_(false);
            dev.opLevel = 4;
            C.reactorRadius.set(16);
            C.reactorMinY.set(-64);
            C.reactorMaxY.set(320);
        }
    }

    @Test
    void operatorLoginPromptsOncePerWorldWhileAutospawnIsOff() {
        C.autoReactorEnabled.set(false);
        try {
            assertTrue(Game.run("/resetsafemodewarning").contains(SAID + "The reactor auto-spawn warning will show again at the next login"));
            Game.dev().opLevel = 0;
            // A non-operator gets no prompt. An operator sees it once per world, and never while
            // autospawn is on.
            assertFalse(prompted());
            Game.dev().opLevel = 4;
            assertTrue(prompted());
            assertFalse(prompted());
            Game.run("/resetsafemodewarning");
            Game.run("/discai reactor autospawn on");
            assertFalse(prompted());
        } finally {
            Game.dev().opLevel = 4;
            Game.run("/discai reactor autospawn reset");
        }
    }
}
