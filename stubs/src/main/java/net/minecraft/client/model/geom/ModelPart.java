// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom;

/**
 * Minecraft's ModelPart holds cubes and child parts, not a layer location.
 */
public final class ModelPart {
    public final ModelLayerLocation layer;
    public ModelPart(ModelLayerLocation layer) { this.layer = layer; }
}
