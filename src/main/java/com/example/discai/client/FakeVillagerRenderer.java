/*
 * Draws the fake villager with the ordinary villager model and the vanilla villager texture.
 */
package com.example.discai.client;

import com.example.discai.entity.FakeVillagerEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Фальшивый житель выглядит как обычный житель
public class FakeVillagerRenderer extends MobRenderer<FakeVillagerEntity, VillagerModel<FakeVillagerEntity>> {
    /**
     * There is no namespace, so this is the vanilla texture and not one shipped with the mod.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/villager/villager.png");

    public FakeVillagerRenderer(EntityRendererProvider.Context ctx) {
        // This is the same model layer DVillagerRenderer uses, so the two entities differ only in
        // texture.
        super(ctx, new VillagerModel<>(ctx.m_174023_(ModelLayers.f_171210_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FakeVillagerEntity entity) {
        return TEXTURE;
    }
}
