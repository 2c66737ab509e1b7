// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    protected final ModelPart root;
    /**
     * Minecraft's EntityModel keeps no root part and takes a render type function instead.
     */
    protected EntityModel(ModelPart root) { this.root = root; }
}
