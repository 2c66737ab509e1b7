/*
 * Draws the horror entity with the regular-arm player model and a fixed discai texture.
 */
package com.example.discai.entity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Рендер ужаса: модель игрока
public class HorrorEntityRenderer extends MobRenderer<HorrorEntity, PlayerModel<HorrorEntity>> {
    /**
     * This is the mod's own texture in the discai namespace.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("discai", "textures/entity/horror_entity.png");

    public HorrorEntityRenderer(EntityRendererProvider.Context ctx) {
        // false selects the regular-arm player model, and 0.5F is the shadow radius.
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(HorrorEntity entity) {
        return TEXTURE;
    }
}
