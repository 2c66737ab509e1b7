/*
 * Draws the fake player with the player model and the vanilla wide Steve skin.
 */
package com.example.discai.client;

import com.example.discai.entity.FakePlayerEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Фальшивый игрок выглядит как Стив
public class FakePlayerRenderer extends MobRenderer<FakePlayerEntity, PlayerModel<FakePlayerEntity>> {
    /**
     * There is no namespace, so the path resolves against the vanilla minecraft assets.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/player/wide/steve.png");

    public FakePlayerRenderer(EntityRendererProvider.Context ctx) {
        // false selects the regular-arm model, which matches the wide skin path above, and 0.5F is
        // the shadow radius.
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FakePlayerEntity entity) {
        return TEXTURE;
    }
}
