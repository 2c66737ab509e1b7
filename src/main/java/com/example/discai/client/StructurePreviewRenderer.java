package com.example.discai.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

// Предпросмотр структуры: жёлтая рамка той же области
public class StructurePreviewRenderer extends StructureBlockRenderer {

    public StructurePreviewRenderer(BlockEntityRendererProvider.Context ctx) {
        super(1.0F, 0.8F, 0.0F);
    }
}
