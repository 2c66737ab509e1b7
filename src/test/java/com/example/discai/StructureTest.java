package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import com.example.discai.block.ModBlocks;
import com.example.discai.block.entity.*;
import com.example.discai.client.*;
import com.example.discai.dimension.ModDimensions;
import com.example.discai.items.ModItems;
import com.example.discai.menu.CustomStructureMenu;
import com.example.discai.screen.StructureScreen;
import com.example.discai.world.MineshaftStructureGenerator;
import com.example.discai.world.MineshaftWorldData;
import java.nio.file.*;
import java.util.List;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

class StructureTest {
    static ServerLevel ow() { return Game.server().m_129783_(); }
    static boolean is(int x, int y, int z, Block b) { return ow().m_8055_(new BlockPos(x, y, z)).m_60713_(b); }

    /**
     * Focuses the box and repeats key 259 until the box stops handling it, so old text is gone
     * before the new characters go in.
     */
    static void type(AbstractWidget w, String text) {
        EditBox box = (EditBox) w;
        box.m_93692_(true);
        while (box.m_7933_(259, 0, 0)) { }
        for (char c : text.toCharArray()) box.m_5534_(c, 0);
    }

    static void press(List<AbstractWidget> ws, String label) {
        // Fails with NoSuchElementException when no button has this label.
        ws.stream().filter(w -> w instanceof Button && w.m_6035_().getString().equals(label)).map(Button.class::cast).findFirst().orElseThrow().m_5691_();
    }

    @Test
    void structureScreenSavesLoadsAndDetects() throws Exception {
        ServerPlayer dev = Game.dev();
        BlockPos pos = new BlockPos(-3000, 200, 3000);
        Path file = Path.of("generated/discai/structures/test_box.nbt");
        // The file is deleted first so the existence check proves this run's save.
        Files.deleteIfExists(file);
        dev.m_8999_(ow(), -2999.5, 201, 3002.5, 0, 0);
        dev.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        ow().m_7731_(pos, ModBlocks.STRUCTURE_BLOCK.get().m_49966_(), 3);
        ow().m_7731_(pos.m_7918_(1, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        ow().m_7731_(pos.m_7918_(2, 0, 0), Blocks.f_50080_.m_49966_(), 3);

        dev.f_8941_.useItemOn(pos, Direction.UP, InteractionHand.MAIN_HAND);
        // The menu opens on both the server and the client player, at the block.
        assertEquals(pos, ((CustomStructureMenu) dev.f_36096_).getPos());
        assertEquals(pos, ((CustomStructureMenu) Minecraft.m_91087_().f_91074_.f_36096_).getPos());
        List<AbstractWidget> w = ((StructureScreen) Minecraft.m_91087_().f_91080_).m_6702_();
        type(w.get(0), "test_box");
        // Fields come in pairs after the name: the first pair gets 1 and 2, the other two pairs 0
        // and 1.
        for (int i = 0; i < 3; i++) { type(w.get(1 + 2 * i), i == 0 ? "1" : "0"); type(w.get(2 + 2 * i), i == 0 ? "2" : "1"); }
        // Save is refused without operator level, so no file appears.
        dev.opLevel = 0;
        press(w, "Save");
        dev.opLevel = 4;
        assertFalse(Files.exists(file));
        press(w, "Save");
        assertTrue(Files.exists(file));
        // Both saved blocks are changed so that Load has to put them back.
        ow().m_7731_(pos.m_7918_(1, 0, 0), Blocks.f_50016_.m_49966_(), 3);
        ow().m_7731_(pos.m_7918_(2, 0, 0), Blocks.f_50493_.m_49966_(), 3);
        press(w, "Load");
        assertTrue(is(-2999, 200, 3000, Blocks.f_50069_) && is(-2998, 200, 3000, Blocks.f_50080_));
        // An extra block at (0, 3, −2) from the block widens detection to size (3, 4, 3) at offset
        // (0, 0, −2).
        ow().m_7731_(pos.m_7918_(0, 3, -2), Blocks.f_50069_.m_49966_(), 3);
        press(w, "Detect");
        CustomStructureBlockEntity be = (CustomStructureBlockEntity) ow().m_7702_(pos);
        assertEquals(List.of("test_box", new BlockPos(3, 4, 3), new BlockPos(0, 0, -2)), List.of(be.getStructureName(), be.getSize(), be.getOffset()));
        // Cleared so only the boxes drawn by this render call are compared.
        LevelRenderer.BOXES.clear();
        ((StructureBlockRenderer) BlockEntityRenderers.RENDERERS.get(ModBlockEntities.STRUCTURE_BE.get())).m_6922_(be, 0, new PoseStack(), t -> null, 0, 0);
        assertEquals(List.of("1.0 1.0 1.0", "1.0 0.8 0.0"), LevelRenderer.BOXES);
    }

    @Test
    void blockEntityKeepsItsFieldsThroughNbt() {
        BlockPos pos = new BlockPos(-3000, 210, 3010);
        var be = new CustomStructureBlockEntity(pos, ModBlocks.STRUCTURE_BLOCK.get().m_49966_());
        var copy = new CustomStructureBlockEntity(pos, ModBlocks.STRUCTURE_BLOCK.get().m_49966_());
        be.setStructureName("kept"); be.setOffset(pos); be.setSize(new BlockPos(4, 5, 6)); be.setIntegrity(0.5F); be.setSeed(42);
        be.setRotation(Rotation.CLOCKWISE_180); be.setIgnoreEntities(true); be.setShowBounds(false); be.setSaveMode(true);
        // A round trip through the saved tag must keep all nine fields.
        copy.m_142466_(be.m_187480_());
        assertEquals(List.of("kept", pos, new BlockPos(4, 5, 6), 0.5F, 42L, Rotation.CLOCKWISE_180, true, false, true),
                List.of(copy.getStructureName(), copy.getOffset(), copy.getSize(), copy.getIntegrity(), copy.getSeed(), copy.getRotation(), copy.isIgnoreEntities(), copy.isShowBounds(), copy.isSaveMode()));
    }

    @Test
    void spawnmineCarvesTheCavityAndPlacesTheMine() {
        try {
            Game.dev().m_8999_(ow(), -6000.5, 40, -6000.5, 0, 0);
            Game.dev().opLevel = 0;
            // Without operator level the command is not visible at all.
            assertTrue(Game.run("/spawnmine").get(0).contains("Unknown or incomplete command"));
            Game.dev().opLevel = 4;
            // The mine is placed at (−6001, 42, −6001) with Dev at y 40. The checks cover the
            // structure, the carved air and the surrounding blocks.
            assertTrue(Game.run("/spawnmine").contains("[chat] Dev: §aThe structure of mine_netherrack_obsidian_1 has been updated to -6001, 42, -6001"));
            assertTrue(is(-6001, 43, -6001, Blocks.f_50134_) && is(-6006, 50, -6006, Blocks.f_50016_) && is(-6011, 50, -6006, Blocks.f_50069_) && is(-6009, 44, -6009, Blocks.f_50174_));
            // An unknown structure name returns false.
            assertFalse(MineshaftStructureGenerator.spawnStructureDirect(ow(), new BlockPos(-6100, 40, -6100), "no_such_mine"));
        } finally {
            Game.dev().m_8999_(ow(), 0.5, 64, 0.5, 0, 0);
        }
    }

    /**
     * Clicks the top of the block at (x, 63, −12000) with a structure block and returns the stored
     * mine positions after one tick.
     */
    static CompoundTag placeAt(int x) {
        Game.dev().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.STRUCTURE_BLOCK.get()));
        Game.dev().f_8941_.useItemOn(new BlockPos(x, 63, -12000), Direction.UP, InteractionHand.MAIN_HAND);
        Game.tick(1);
        return MineshaftWorldData.get(ow()).getStructuresData();
    }

    static MineshaftWorldData noMines() {
        MineshaftWorldData data = MineshaftWorldData.get(ow());
        // Keys are copied first so removing them never changes the set being iterated; the
        // generated count is left as it is.
        for (String key : List.copyOf(data.getStructuresData().m_128431_())) data.getStructuresData().m_128473_(key);
        return data;
    }

    @Test
    void placingBlocksGeneratesThreeMinesApart() {
        MineshaftWorldData data = noMines();
        int count = data.getGeneratedCount();
        try {
            CompoundTag first = placeAt(-12000).m_128469_("mine_netherrack_obsidian_1");
            assertTrue(first.m_128451_("x") == -12000 && first.m_128451_("z") == -12000 && first.m_128451_("y") < 63);
            // A spot 20 blocks away adds no mine, and spots 100 apart give mines 2 and 3. A fifth
            // spot still leaves three, and the count grows by exactly three.
            assertEquals(1, placeAt(-11980).m_128431_().size());
            assertTrue(placeAt(-11900).m_128441_("mine_netherrack_obsidian_2") && placeAt(-11800).m_128441_("mine_netherrack_obsidian_3"));
            assertEquals(3, placeAt(-11700).m_128431_().size());
            assertEquals(count + 3, data.getGeneratedCount());
        } finally {
            Game.dev().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void showmineshaftsListsTheMines() {
        MineshaftWorldData data = noMines();
        Game.dev().m_8999_(ow(), 0.5, 64, 0.5, 0, 0);
        assertEquals(List.of("[chat] Dev: §eNot a single mining structure has been generated in this world yet."), Game.run("/showmineshafts"));
        CompoundTag p = new CompoundTag();
        p.m_128405_("x", 1); p.m_128405_("y", 2); p.m_128405_("z", 3);
        data.putStructurePosition("mine_netherrack_obsidian_2", p);
        // The total comes from the generated count, not from the listed entries.
        assertTrue(Game.run("/showmineshafts").containsAll(List.of("[chat] Dev: §a- mine_netherrack_obsidian_2 §7on §e1 2 3", "[chat] Dev: §7Total: §f" + data.getGeneratedCount() + " structures")));
        try {
            // The command is refused in WARDEN_DIMENSION_KEY.
            Game.dev().m_8999_(Game.server().m_129880_(ModDimensions.WARDEN_DIMENSION_KEY), 0.5, 64, 0.5, 0, 0);
            assertEquals(List.of("[chat] Dev: §cThis command only works in the real world.!"), Game.run("/showmineshafts"));
        } finally {
            Game.dev().m_8999_(ow(), 0.5, 64, 0.5, 0, 0);
        }
    }
}
