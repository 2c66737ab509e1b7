/*
 * Draws the swamp mob with GeckoLib, taking its model and animations from the discai:bolotnoe_mob
 * resource id.
 */
package com.example.discai.client.renderer;

import com.example.discai.entity.BolotnoeMobEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BolotnoeMobRenderer extends GeoEntityRenderer<BolotnoeMobEntity> {

    public BolotnoeMobRenderer(EntityRendererProvider.Context context) {
        super(context, new DefaultedEntityGeoModel<>(new ResourceLocation("discai", "bolotnoe_mob")));
    }

    /**
     * The texture file is named bolotniy_mob, which differs from the model id bolotnoe_mob, so the
     * path is spelled out here.
     */
    @Override
    public ResourceLocation m_5478_(BolotnoeMobEntity animatable) {
        return new ResourceLocation("discai", "textures/entity/bolotniy_mob.png");
    }
}
