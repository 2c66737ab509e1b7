// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private static final EntityRenderDispatcher DISPATCHER = new EntityRenderDispatcher();
        private final EntityModelSet models = new EntityModelSet();
        public EntityRenderDispatcher m_174022_() { return DISPATCHER; }
        public ModelPart m_174023_(ModelLayerLocation layer) { return models.m_171103_(layer); }
    }
}
