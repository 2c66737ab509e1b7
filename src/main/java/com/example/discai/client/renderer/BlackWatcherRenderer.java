/*
 * Draws the black watcher entity with GeckoLib, taking its model and animations from the
 * discai:black_watcher resource id.
 */
package com.example.discai.client.renderer;

import com.example.discai.entity.BlackWatcherEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BlackWatcherRenderer extends GeoEntityRenderer<BlackWatcherEntity> {

    public BlackWatcherRenderer(EntityRendererProvider.Context context) {
        super(context, new DefaultedEntityGeoModel<>(new ResourceLocation("discai", "black_watcher")));
    }

    /**
     * The texture path does not follow the model id, so it is given here as
     * textures/entity/black.png.
     */
    @Override
    public ResourceLocation m_5478_(BlackWatcherEntity animatable) {
        return new ResourceLocation("discai", "textures/entity/black.png");
    }
}
