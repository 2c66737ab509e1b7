/*
 * Draws the giant squid with the vanilla squid model and texture, scaled to three times normal
 * size.
 */
package com.example.discai.client.renderer;

import com.example.discai.entity.GiantSquidEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SquidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Гигантский кальмар: модель кальмара, увеличенная в 3 раза
public class GiantSquidRenderer extends MobRenderer<GiantSquidEntity, SquidModel<GiantSquidEntity>> {
    /**
     * This is the vanilla squid texture, so the entity looks like an ordinary squid apart from its
     * size.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/squid/squid.png");

    public GiantSquidRenderer(EntityRendererProvider.Context ctx) {
        // 0.5F is the shadow radius given to MobRenderer.
        super(ctx, new SquidModel<>(ctx.m_174023_(ModelLayers.f_171246_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(GiantSquidEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(GiantSquidEntity entity, PoseStack pose, float partialTick) {
        // A uniform scale of 3 on all axes keeps the squid's proportions while tripling its size.
        pose.m_85841_(3.0F, 3.0F, 3.0F);
    }
}
