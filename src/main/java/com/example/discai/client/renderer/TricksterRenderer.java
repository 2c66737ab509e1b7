/*
 * Draws the trickster with the regular-arm player model and a fixed discai texture.
 */
package com.example.discai.client.renderer;

import com.example.discai.entity.TricksterEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Трикстер: модель игрока
public class TricksterRenderer extends MobRenderer<TricksterEntity, PlayerModel<TricksterEntity>> {
    /**
     * This is the mod's own texture in the discai namespace.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("discai", "textures/entity/trickster.png");

    public TricksterRenderer(EntityRendererProvider.Context ctx) {
        // false selects the regular-arm player model, and 0.5F is the shadow radius.
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(TricksterEntity entity) {
        return TEXTURE;
    }
}
