// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    public static final java.util.List<String> BOXES = new java.util.ArrayList<>();
    /**
     * Records colours instead of drawing, unlike Minecraft.
     */
    public static void m_109646_(PoseStack pose, VertexConsumer buffer, AABB box, float r, float g, float b, float a) { BOXES.add(r + " " + g + " " + b); }
}
