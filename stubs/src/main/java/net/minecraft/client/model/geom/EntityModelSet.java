// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    /**
     * Any layer works here; Minecraft throws on unknown ones.
     */
    public ModelPart m_171103_(ModelLayerLocation layer) { return new ModelPart(layer); }
}
