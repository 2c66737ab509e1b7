package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;
import com.example.discai.block.ModBlocks;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

class PortalTest {
    static final ResourceKey<Level> HORROR = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("discai", "horror_dimension"));
    static ServerLevel ow() { return Game.server().m_129880_(Level.f_46428_); }
    static ServerLevel hd() { return Game.server().m_129880_(HORROR); }
    static Block at(ServerLevel l, int x, int y, int z) { return l.m_8055_(new BlockPos(x, y, z)).m_60734_(); }
    static void set(ServerLevel l, int x, int y, int z, Block b) { l.m_46597_(new BlockPos(x, y, z), b.m_49966_()); }

    /**
     * Builds a 4-wide, 5-tall frame from y 64 with a 2×3 air inside. With alongX at (600, 600) it
     * fills x 600–603 and leaves x 601–602, y 65–67 open.
     */
    static void frame(ServerLevel l, int x, int z, boolean alongX, Block b) {
        for (int i = 0; i < 4; i++) for (int j = 0; j < 5; j++) set(l, alongX ? x + i : x, 64 + j, alongX ? z : z + i, i % 3 == 0 || j % 4 == 0 ? b : Blocks.f_50016_);
    }

    /**
     * Dev stands 5.5 blocks back on both axes and clicks the top of the frame's bottom-left block.
     */
    static List<String> click(ServerLevel l, Item item, int x, int z) {
        Game.dev().m_8999_(l, x - 5.5, 64, z - 5.5, 0, 0);
        Game.dev().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        int from = Game.mark();
        Game.dev().f_8941_.useItemOn(new BlockPos(x, 64, z), Direction.UP, InteractionHand.MAIN_HAND);
        return Game.since(from);
    }

    @Test
    void ignitedFrameMakesAHorrorPortal() {
        frame(ow(), 600, 600, true, Blocks.f_50197_);
        assertTrue(click(ow(), Items.f_42409_, 600, 600).contains("[sound] discai:portal_create @ 601.5 66.5 600.5"));
        assertSame(ModBlocks.HORROR_PORTAL.get(), at(ow(), 601, 65, 600));
        assertSame(ModBlocks.HORROR_PORTAL.get(), at(ow(), 602, 67, 600));
        frame(ow(), 620, 600, false, Blocks.f_50134_);
        click(ow(), Items.f_42613_, 620, 600);
        assertSame(ModBlocks.HORROR_PORTAL.get(), at(ow(), 620, 67, 602));
        // A gap in the left side at y 66, or the item f_220224_, must leave the inside empty.
        frame(ow(), 640, 600, true, Blocks.f_50197_);
        set(ow(), 640, 66, 600, Blocks.f_50016_);
        click(ow(), Items.f_42409_, 640, 600);
        frame(ow(), 660, 600, true, Blocks.f_50197_);
        click(ow(), Items.f_220224_, 660, 600);
        assertSame(Blocks.f_50016_, at(ow(), 641, 65, 600));
        assertSame(Blocks.f_50016_, at(ow(), 661, 65, 600));
    }

    @Test
    void horrorPortalLeadsToHorrorDimensionWithReturnPortal() {
        // Back portals left near the origin by earlier runs are cleared, so this trip has to build
        // a new one.
        for (int x = -60; x <= 60; x++) for (int z = -60; z <= 60; z++) for (int y = 60; y <= 80; y++)
            if (at(hd(), x, y, z) == ModBlocks.HORROR_PORTAL_BACK.get()) set(hd(), x, y, z, Blocks.f_50016_);
        Game.dev().m_8999_(ow(), 700.5, 64, 590.5, 0, 0);
        while (Game.dev().m_20092_()) Game.tick(1);
        set(ow(), 700, 64, 600, ModBlocks.HORROR_PORTAL.get());
        // Stepping into the portal block moves Dev to (0, 64, 0) of the horror dimension on the
        // next tick.
        Game.dev().m_6034_(700.5, 64, 600.5);
        int from = Game.mark();
        Game.tick(1);
        List<String> out = Game.since(from);
        assertSame(hd(), Game.dev().m_9236_());
        assertEquals(new BlockPos(0, 64, 0), Game.dev().m_20183_());
        assertTrue(out.containsAll(List.of("[sound] discai:portal_create @ 700.5 64.5 600.5", "[sound] discai:portal_create @ 0.5 64.5 0.5")));
        String msg = out.stream().filter(s -> s.startsWith("[chat] Dev: §aReturn portal created at coordinates: §e")).findFirst().orElseThrow();
        // The chat line ends in "x y z". That block is the new frame's bottom-left corner; its
        // portal is one up and one across.
        int[] c = java.util.Arrays.stream(msg.substring(msg.indexOf("§e") + 2).split(" ")).mapToInt(Integer::parseInt).toArray();
        int x = c[0], y = c[1], z = c[2];
        // The return portal lies 8 to 31 blocks horizontally from the origin.
        assertTrue(Math.hypot(x, z) >= 8 && Math.hypot(x, z) <= 31, msg);
        assertSame(Blocks.f_50197_, at(hd(), x, y, z));
        assertSame(ModBlocks.HORROR_PORTAL_BACK.get(), at(hd(), x + 1, y + 1, z));
        set(hd(), 0, 64, 0, ModBlocks.HORROR_PORTAL_BACK.get());
        // A back portal does not send Dev home on the first tick, only within the next 300.
        Game.tick(1);
        assertSame(hd(), Game.dev().m_9236_());
        Game.tick(300);
        set(hd(), 0, 64, 0, Blocks.f_50016_);
        assertSame(ow(), Game.dev().m_9236_());
    }

    @Test
    void obsidianFrameIgnitesOnlyInTheHorrorDimension() {
        // The same frame and item light in the horror dimension as a back portal but do nothing in
        // the overworld.
        Game.dev().m_8999_(hd(), 300.5, 64, 260.5, 0, 0);
        frame(hd(), 340, 300, true, Blocks.f_50080_);
        click(hd(), Items.f_42409_, 340, 300);
        assertSame(ModBlocks.HORROR_PORTAL_BACK.get(), at(hd(), 342, 67, 300));
        frame(ow(), 340, 300, true, Blocks.f_50080_);
        click(ow(), Items.f_42409_, 340, 300);
        assertSame(Blocks.f_50016_, at(ow(), 342, 67, 300));
    }

    @Test
    void breakingFrameOrPortalBlockTakesPortalDown() {
        frame(ow(), 800, 600, true, Blocks.f_50197_);
        click(ow(), Items.f_42409_, 800, 600);
        // Breaking a side block clears the whole frame along with the portal.
        Game.dev().f_8941_.destroyBlock(new BlockPos(800, 66, 600));
        for (int i = 0; i < 4; i++) for (int j = 64; j <= 68; j++) assertSame(Blocks.f_50016_, at(ow(), 800 + i, j, 600));
        frame(ow(), 820, 600, true, Blocks.f_50197_);
        // A detached portal block 7 blocks away must survive. Breaking a portal block empties only
        // its own 2×3 inside and keeps the frame.
        click(ow(), Items.f_42409_, 820, 600);
        set(ow(), 821, 65, 607, ModBlocks.HORROR_PORTAL.get());
        Game.dev().f_8941_.destroyBlock(new BlockPos(821, 65, 600));
        for (int i = 1; i <= 2; i++) for (int j = 65; j <= 67; j++) assertSame(Blocks.f_50016_, at(ow(), 820 + i, j, 600));
        assertSame(Blocks.f_50197_, at(ow(), 820, 66, 600));
        assertSame(ModBlocks.HORROR_PORTAL.get(), at(ow(), 821, 65, 607));
        frame(ow(), 840, 600, false, Blocks.f_50134_);
        click(ow(), Items.f_42613_, 840, 600);
        Game.dev().f_8941_.destroyBlock(new BlockPos(840, 66, 603));
        for (int i = 0; i < 4; i++) for (int j = 64; j <= 68; j++) assertSame(Blocks.f_50016_, at(ow(), 840, j, 600 + i));
    }

    @Test
    void worldCommandsRefusedOnlyInHorrorDimension() {
        Game.dev().m_8999_(hd(), 200.5, 64, 200.5, 0, 0);
        for (String cmd : List.of("locate", "time", "weather"))
            assertTrue(Game.run("/" + cmd + " x").contains("[chat] Dev: §2\u0421ommand §7/" + cmd + " §4Unavaible in horror dimension."), cmd);
        Game.dev().m_8999_(ow(), 200.5, 64, 200.5, 0, 0);
        List<String> out = Game.run("/time set day");
        // There must be no refusal, and the command itself must reach the game.
        assertTrue(out.stream().noneMatch(s -> s.contains("Unavaible")) && out.stream().anyMatch(s -> s.startsWith("[command] Dev: ")));
    }

    @Test
    void horrorTpGoesThereAndBack() {
        Game.dev().m_8999_(ow(), 200.5, 64, 200.5, 0, 0);
        Game.run("/horrortp");
        assertSame(hd(), Game.dev().m_9236_());
        assertEquals(new BlockPos(0, 64, 0), Game.dev().m_20183_());
        Game.run("/horrortp");
        assertSame(ow(), Game.dev().m_9236_());
        // The third trip must not announce a newly made return portal.
        assertTrue(Game.run("/horrortp").stream().noneMatch(s -> s.contains("Return portal created")));
        assertSame(hd(), Game.dev().m_9236_());
    }

    @Test
    void findBiomeOnlyInHorrorDimension() {
        Game.dev().m_8999_(ow(), 40.5, 64, 40.5, 0, 0);
        assertTrue(Game.run("/findbiome plains").contains("[chat] Dev: This command can only be used in the Horror Dimension!"));
        Game.dev().m_8999_(hd(), 40.5, 64, 40.5, 0, 0);
        assertTrue(Game.run("/findbiome nosuch").contains("[chat] Dev: Biome nosuch does not exist."));
        // The biome is reported at Dev's own position.
        assertTrue(Game.run("/findbiome \"minecraft:soul_sand_valley\"").contains("[chat] Dev: Biome minecraft:soul_sand_valley found at: 40 64 40"));
    }
}
