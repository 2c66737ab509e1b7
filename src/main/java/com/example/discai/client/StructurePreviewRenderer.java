package com.example.discai.client;

import com.example.discai.block.entity.CustomStructureBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

// Предпросмотр структуры: жёлтая рамка той же области поверх рамки блока структуры
// (у типа блок-сущности один рендерер, поэтому рамку блока рисует он же)
public class StructurePreviewRenderer extends StructureBlockRenderer {
    /**
     * Plain renderer for the same block entity, kept so this one renderer can still draw the usual
     * frame.
     */
    private final StructureBlockRenderer bounds;

    public StructurePreviewRenderer(BlockEntityRendererProvider.Context ctx) {
        // These three values give the yellow of the preview frame. The inner renderer keeps its
        // own colour.
        super(1.0F, 0.8F, 0.0F);
        bounds = new StructureBlockRenderer(ctx);
    }

    @Override
    public void m_6922_(CustomStructureBlockEntity be, float partialTick, PoseStack pose, MultiBufferSource buf, int light, int overlay) {
        // The normal frame goes first and the yellow one second, so the yellow one lands on top.
        bounds.m_6922_(be, partialTick, pose, buf, light, overlay);
        super.m_6922_(be, partialTick, pose, buf, light, overlay);
    }
}
