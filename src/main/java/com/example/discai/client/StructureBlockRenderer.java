/*
 * Outlines the region a custom structure block covers. The provider constructor fixes the colour
 * to white, and subclasses can pass another colour through the protected constructor. On each
 * frame, when bounds display is on, it builds a box from the block entity's offset and size and
 * draws its edges.
 */
package com.example.discai.client;

import com.example.discai.block.entity.CustomStructureBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

// Рамка области структуры (белая)
public class StructureBlockRenderer implements BlockEntityRenderer<CustomStructureBlockEntity> {

    /**
     * These are RGB components from 0 to 1, fixed for the life of the renderer.
     */
    private final float red, green, blue;

    public StructureBlockRenderer(BlockEntityRendererProvider.Context ctx) {
        this(1.0F, 1.0F, 1.0F);
    }

    /**
     * This constructor is protected so only subclasses can pick a colour other than white.
     */
    protected StructureBlockRenderer(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void m_6922_(CustomStructureBlockEntity be, float partialTick, PoseStack pose, MultiBufferSource buf, int light, int overlay) {
        // Nothing is drawn unless the block entity asks for its bounds.
        if (!be.isShowBounds()) return;
        BlockPos off = be.getOffset();
        BlockPos size = be.getSize();
        // Coordinates are relative to the block, because the pose is already at the block. For
        // example, offset (1,0,1) and size (5,3,5) give a box from (1,0,1) to (6,3,6).
        AABB box = new AABB(off.m_123341_(), off.m_123342_(), off.m_123343_(),
                off.m_123341_() + size.m_123341_(), off.m_123342_() + size.m_123342_(), off.m_123343_() + size.m_123343_());
        // Alpha 1.0 draws the lines fully opaque in the stored colour.
        LevelRenderer.m_109646_(pose, buf.m_6299_(RenderType.m_110504_()), box, red, green, blue, 1.0F);
    }
}
