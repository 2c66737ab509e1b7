/*
 * Draws the D-Villager with the villager model and one fixed discai texture, the same for every
 * entity.
 */
package com.example.discai.client;

import com.example.discai.entity.DVillagerEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Рендер D-Villager: модель жителя
public class DVillagerRenderer extends MobRenderer<DVillagerEntity, VillagerModel<DVillagerEntity>> {
    /**
     * Namespace discai, so the file is looked up in the mod's own assets rather than vanilla's.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("discai", "textures/entity/d_villager.png");

    public DVillagerRenderer(EntityRendererProvider.Context ctx) {
        // The model is baked from a villager layer taken from the context, and 0.5F is the shadow
        // radius MobRenderer receives.
        super(ctx, new VillagerModel<>(ctx.m_174023_(ModelLayers.f_171210_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(DVillagerEntity entity) {
        return TEXTURE;
    }
}
