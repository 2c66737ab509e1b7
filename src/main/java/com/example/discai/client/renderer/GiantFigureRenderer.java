/*
 * Draws the giant figure with the player model and a discai texture, and blows the whole model up
 * to three times its size.
 */
package com.example.discai.client.renderer;

import com.example.discai.entity.GiantFigureEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Гигантская фигура: модель игрока, увеличенная в 3 раза
public class GiantFigureRenderer extends MobRenderer<GiantFigureEntity, PlayerModel<GiantFigureEntity>> {
    /**
     * The texture sits in the mod's own namespace.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("discai", "textures/entity/giant_figure.png");

    public GiantFigureRenderer(EntityRendererProvider.Context ctx) {
        // false selects the regular-arm player model, and 0.5F is the shadow radius.
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(GiantFigureEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(GiantFigureEntity entity, PoseStack pose, float partialTick) {
        // Each axis is scaled by 3 before the model is drawn, so every part comes out three times
        // as long, wide and tall.
        pose.m_85841_(3.0F, 3.0F, 3.0F);
    }
}
