/*
 * Draws the horror spider with the spider model and a discai texture.
 */
package com.example.discai.client.renderer;

import com.example.discai.entity.SpiderEntity;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Паук ужаса: модель паука
public class SpiderRenderer extends MobRenderer<SpiderEntity, SpiderModel<SpiderEntity>> {
    /**
     * This is the mod's own texture, not the vanilla spider skin.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("discai", "textures/entity/horror_spider.png");

    public SpiderRenderer(EntityRendererProvider.Context ctx) {
        // The spider model is baked from a layer given by the context, and 0.5F is the shadow
        // radius.
        super(ctx, new SpiderModel<>(ctx.m_174023_(ModelLayers.f_171245_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(SpiderEntity entity) {
        return TEXTURE;
    }
}
