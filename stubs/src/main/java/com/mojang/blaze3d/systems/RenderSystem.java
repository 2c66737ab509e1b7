// Stand-in for Blaze3D.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    /**
     * Empty here, whereas Blaze3D binds the shader.
     */
    public static void setShader(Supplier<ShaderInstance> shader) {}
    private static final float[] SHADER_COLOR = {1, 1, 1, 1};
    public static void setShaderColor(float r, float g, float b, float a) { SHADER_COLOR[0] = r; SHADER_COLOR[1] = g; SHADER_COLOR[2] = b; SHADER_COLOR[3] = a; }
    public static float[] getShaderColor() { return SHADER_COLOR; }
    public static void setShaderTexture(int slot, ResourceLocation texture) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
}
