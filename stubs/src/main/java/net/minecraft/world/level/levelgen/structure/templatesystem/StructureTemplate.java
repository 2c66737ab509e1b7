// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import java.util.*;

public class StructureTemplate {
    private record Info(BlockPos pos, BlockState state, CompoundTag nbt) { }
    private final List<Info> blocks = new ArrayList<>();
    private Vec3i size = BlockPos.f_121853_;

    /**
     * Entities are never captured here, even when the flag asks for them, unlike Minecraft, which
     * stores the entities in the box.
     */
    public void m_163802_(Level level, BlockPos start, Vec3i size, boolean withEntities, Block toIgnore) {
        if (size.m_123341_() < 1 || size.m_123342_() < 1 || size.m_123343_() < 1) return;
        blocks.clear();
        this.size = size;
        for (int x = 0; x < size.m_123341_(); x++) for (int y = 0; y < size.m_123342_(); y++) for (int z = 0; z < size.m_123343_(); z++) {
            BlockPos p = start.m_7918_(x, y, z);
            BlockState s = level.m_8055_(p);
            if (toIgnore != null && s.m_60713_(toIgnore)) continue;
            BlockEntity be = level.m_7702_(p);
            CompoundTag nbt = be == null ? null : be.m_187480_();
            blocks.add(new Info(new BlockPos(x, y, z), s, nbt));
        }
    }

    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        for (Info i : blocks) {
            // States are placed without mirroring or rotation, and positions turn about the
            // origin, while Minecraft also mirrors and rotates each state, turns positions about
            // the settings' pivot and runs processors.
            BlockPos p = transform(i.pos, settings).m_121955_(pos);
            level.m_7731_(p, i.state, flags);
            BlockEntity be = i.nbt == null ? null : level.m_7702_(p);
            if (be != null) {
                CompoundTag t = i.nbt.m_6426_();
                t.m_128405_("x", p.m_123341_()); t.m_128405_("y", p.m_123342_()); t.m_128405_("z", p.m_123343_());
                be.m_142466_(t);
                be.m_6596_();
            }
        }
        return true;
    }
    private static BlockPos transform(BlockPos pos, StructurePlaceSettings s) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        if (s.mirror == Mirror.LEFT_RIGHT) z = -z; else if (s.mirror == Mirror.FRONT_BACK) x = -x;
        return switch (s.rotation) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            case NONE -> new BlockPos(x, y, z);
        };
    }

    public void m_246595_(HolderGetter<Block> blockGetter, CompoundTag tag) {
        blocks.clear();
        ListTag s = tag.m_128437_("size", 3);
        size = new BlockPos(s.m_128763_(0), s.m_128763_(1), s.m_128763_(2));
        // Only the first palette is read, while Minecraft keeps every palette.
        ListTag paletteTag = tag.m_128441_("palettes") ? (ListTag) tag.m_128437_("palettes", 9).get(0) : tag.m_128437_("palette", 10);
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteTag.size(); i++) palette.add(readState(blockGetter, paletteTag.m_128728_(i)));
        ListTag list = tag.m_128437_("blocks", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag b = list.m_128728_(i);
            ListTag p = b.m_128437_("pos", 3);
            // An out-of-range state index throws here, where Minecraft's palette falls back to
            // air.
            blocks.add(new Info(new BlockPos(p.m_128763_(0), p.m_128763_(1), p.m_128763_(2)), palette.get(b.m_128451_("state")), b.m_128441_("nbt") ? b.m_128469_("nbt") : null));
        }
    }
    private static BlockState readState(HolderGetter<Block> blockGetter, CompoundTag tag) {
        Block block = blockGetter.registry().m_7745_(new ResourceLocation(tag.m_128461_("Name")));
        BlockState state = (block != null ? block : Blocks.f_50016_).m_49966_();
        CompoundTag props = tag.m_128469_("Properties");
        for (Property<?> p : state.getValues().keySet()) if (props.m_128441_(p.m_61708_())) state = set(state, p, props.m_128461_(p.m_61708_()));
        return state;
    }
    private static <T extends Comparable<T>> BlockState set(BlockState state, Property<T> p, String value) { return p.m_6215_(value).map(v -> state.m_61124_(p, v)).orElse(state); }

    public CompoundTag save(CompoundTag tag) {
        List<BlockState> palette = new ArrayList<>();
        ListTag blockList = new ListTag(), paletteList = new ListTag();
        for (Info i : blocks) {
            if (!palette.contains(i.state)) palette.add(i.state);
            CompoundTag b = new CompoundTag();
            b.m_128365_("pos", ints(i.pos.m_123341_(), i.pos.m_123342_(), i.pos.m_123343_()));
            b.m_128405_("state", palette.indexOf(i.state));
            if (i.nbt != null) b.m_128365_("nbt", i.nbt);
            blockList.add(b);
        }
        for (BlockState s : palette) {
            CompoundTag p = new CompoundTag(), props = new CompoundTag();
            p.m_128359_("Name", String.valueOf(net.minecraft.core.registries.BuiltInRegistries.BLOCK.m_7981_(s.m_60734_())));
            s.getValues().forEach((k, v) -> props.m_128359_(k.m_61708_(), name(k, v)));
            if (!props.m_128456_()) p.m_128365_("Properties", props);
            paletteList.add(p);
        }
        tag.m_128365_("size", ints(size.m_123341_(), size.m_123342_(), size.m_123343_()));
        tag.m_128365_("blocks", blockList);
        tag.m_128365_("palette", paletteList);
        // The entity list is always written empty here, while Minecraft writes the captured
        // entities.
        tag.m_128365_("entities", new ListTag());
        tag.m_128405_("DataVersion", 3465);
        return tag;
    }
    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.m_6940_((T) v); }
    private static ListTag ints(int... values) { ListTag l = new ListTag(); for (int v : values) l.add(IntTag.m_128679_(v)); return l; }
}
