/*
 * Keeps structure-capture settings for its block, persists them in its tag and opens
 * CustomStructureMenu for its own position. saveStructure copies the box that starts at the block
 * position plus offset and spans size into a template under the discai namespace, and
 * loadStructure places the stored template at that same corner with the chosen rotation.
 * detectSize fills offset and size from the blocks around the block, so running it before
 * saveStructure sets the captured box. Each method here that changes state ends by calling
 * m_6596_.
 */
package com.example.discai.block.entity;

import com.example.discai.menu.CustomStructureMenu;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.jetbrains.annotations.Nullable;

public class CustomStructureBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Public as well as reachable through the setter; assigning it directly skips the m_6596_ call
     * that the setter makes.
     */
    public String structureName = "my_structure";
    /**
     * Relative to the block position, so the default (0, 1, 0) starts the box one block above it.
     */
    private BlockPos offset = new BlockPos(0, 1, 0);
    private BlockPos size = new BlockPos(5, 5, 5);
    private float integrity = 1.0F;
    private long seed = 0;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities = false;
    private boolean showBounds = true;
    private boolean saveMode = false;

    public CustomStructureBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.STRUCTURE_BE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Block-constructor");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(final int id, final Inventory inventory, final Player player) {
        // The menu receives only the block position, not this object.
        return new CustomStructureMenu(id, inventory, f_58858_);
    }

    @Override
    protected void m_183515_(final CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("StructureName", structureName);
        // Offset and size are stored as three-int arrays in x, y, z order, which loading reads
        // back index by index.
        tag.m_128385_("Offset", new int[]{offset.m_123341_(), offset.m_123342_(), offset.m_123343_()});
        tag.m_128385_("Size", new int[]{size.m_123341_(), size.m_123342_(), size.m_123343_()});
        tag.m_128350_("Integrity", integrity);
        tag.m_128356_("Seed", seed);
        // Rotation is stored by ordinal and restored by indexing Rotation.values().
        tag.m_128405_("Rotation", rotation.ordinal());
        tag.m_128379_("IgnoreEntities", ignoreEntities);
        tag.m_128379_("ShowBounds", showBounds);
        tag.m_128379_("SaveMode", saveMode);
    }

    @Override
    public void m_142466_(final CompoundTag tag) {
        super.m_142466_(tag);
        structureName = tag.m_128461_("StructureName");
        final int[] off = tag.m_128465_("Offset");
        // An array whose length is not 3 leaves the current offset unchanged; the same holds for
        // size below.
        if (off.length == 3) offset = new BlockPos(off[0], off[1], off[2]);
        final int[] sz = tag.m_128465_("Size");
        if (sz.length == 3) size = new BlockPos(sz[0], sz[1], sz[2]);
        integrity = tag.m_128457_("Integrity");
        seed = tag.m_128454_("Seed");
        // The remainder keeps the index inside the four rotations for non-negative values; a
        // stored 5 becomes 1.
        rotation = Rotation.values()[tag.m_128451_("Rotation") % 4];
        ignoreEntities = tag.m_128471_("IgnoreEntities");
        showBounds = tag.m_128471_("ShowBounds");
        saveMode = tag.m_128471_("SaveMode");
    }

    // Сохранение структуры из мира
    public void saveStructure(final ServerLevel level) {
        // A null or blank name makes both saving and loading return without touching the world.
        if (structureName == null || structureName.isBlank()) return;
        final StructureTemplateManager manager = level.m_215082_();
        // Templates are always addressed in the discai namespace with the stored name as the path.
        final ResourceLocation id = new ResourceLocation("discai", structureName);
        StructureTemplate template = manager.m_230359_(id);

        // Начало области сохранения: позиция блока со смещением.
        final BlockPos startPos = f_58858_.m_121955_(offset);

        // Заполняем шаблон блоками области; сущности берём, только если они не игнорируются
        template.m_163802_(level, startPos, size, !ignoreEntities, null);

        manager.m_230416_(id);
        m_6596_();
    }

    // Загрузка структуры в мир
    public void loadStructure(final ServerLevel level) {
        if (structureName == null || structureName.isBlank()) return;
        final ResourceLocation id = new ResourceLocation("discai", structureName);
        // A name with no stored template makes loading return silently, leaving the world
        // unchanged.
        final Optional<StructureTemplate> optional = level.m_215082_().m_230407_(id);
        if (optional.isEmpty()) return;
        final StructureTemplate template = optional.get();

        // Начало размещения.
        final BlockPos placePos = f_58858_.m_121955_(offset);
        // Mirroring is fixed to none; only the rotation and the ignoreEntities flag come from this
        // block's fields.
        final StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(rotation)
                .m_74377_(Mirror.NONE)
                .m_74392_(ignoreEntities) // ignoreEntities = true -> просто не помещаем сущности
                .m_74402_(true);

        // Размещаем с флагом обновления 2
        template.m_230328_(level, placePos, placePos, settings, level.m_213780_(), 2);

        m_6596_();
    }

    // Авто-определение размеров/смещения
    public void detectSize(final ServerLevel level) {
        final BlockPos center = f_58858_;
        // The scan covers 65 positions per axis, 274625 in all, each read from the level on every
        // call.
        final int maxRadius = 32;
        // Bounds start at the block's own position, so it is always inside the result, each size
        // component is at least 1 and each offset component is zero or negative.
        int minX = center.m_123341_(), minY = center.m_123342_(), minZ = center.m_123343_();
        int maxX = center.m_123341_(), maxY = center.m_123342_(), maxZ = center.m_123343_();

        final BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int dx = -maxRadius; dx <= maxRadius; dx++) {
            for (int dy = -maxRadius; dy <= maxRadius; dy++) {
                for (int dz = -maxRadius; dz <= maxRadius; dz++) {
                    mutable.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    // Only positions whose state fails the m_60795_ test widen the bounds.
                    if (!level.m_8055_(mutable).m_60795_()) {
                        minX = Math.min(minX, mutable.m_123341_());
                        minY = Math.min(minY, mutable.m_123342_());
                        minZ = Math.min(minZ, mutable.m_123343_());
                        maxX = Math.max(maxX, mutable.m_123341_());
                        maxY = Math.max(maxY, mutable.m_123342_());
                        maxZ = Math.max(maxZ, mutable.m_123343_());
                    }
                }
            }
        }
        // For example, if only the center and the position 3 along x and 2 down in y pass the
        // test, min is center plus (0, -2, 0) and max is center plus (3, 0, 0), giving size (4, 3,
        // 1) and offset (0, -2, 0).
        size = new BlockPos(maxX - minX + 1, maxY - minY + 1, maxZ - minZ + 1);
        offset = new BlockPos(minX - center.m_123341_(), minY - center.m_123342_(), minZ - center.m_123343_());
        m_6596_();
        System.out.println("[DEBUG] detectSize: size=" + size + ", offset=" + offset);
    }

    // Геттеры/сеттеры
    public String getStructureName() { return structureName; }
    /**
     * Each setter stores its argument without checks and then calls m_6596_, like the methods
     * above.
     */
    public void setStructureName(final String name) { this.structureName = name; m_6596_(); }
    public BlockPos getOffset() { return offset; }
    public void setOffset(final BlockPos offset) { this.offset = offset; m_6596_(); }
    public BlockPos getSize() { return size; }
    public void setSize(final BlockPos size) { this.size = size; m_6596_(); }
    public float getIntegrity() { return integrity; }
    public void setIntegrity(final float value) { this.integrity = value; m_6596_(); }
    public long getSeed() { return seed; }
    public void setSeed(final long value) { this.seed = value; m_6596_(); }
    public Rotation getRotation() { return rotation; }
    public void setRotation(final Rotation rotation) { this.rotation = rotation; m_6596_(); }
    public boolean isIgnoreEntities() { return ignoreEntities; }
    public void setIgnoreEntities(final boolean ignoreEntities) { this.ignoreEntities = ignoreEntities; m_6596_(); }
    public boolean isShowBounds() { return showBounds; }
    public void setShowBounds(final boolean showBounds) { this.showBounds = showBounds; m_6596_(); }
    public boolean isSaveMode() { return saveMode; }
    public void setSaveMode(final boolean saveMode) { this.saveMode = saveMode; m_6596_(); }
}
