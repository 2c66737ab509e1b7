/*
 * Draws the phantom face as one flat textured quad rather than a model. Each frame the pose is
 * adjusted with an offset of 0.5, a rotation taken from f_114476_ and the factors 6.4, 6.4 and
 * 0.01. Four vertices are then written into a buffer obtained for TEXTURE. The changes are
 * bracketed by m_85836_ and m_85849_ before the base renderer is called.
 */
package com.example.discai.client.renderer;

import com.example.discai.entity.PhantomFaceEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PhantomFaceRenderer extends EntityRenderer<PhantomFaceEntity> {

    /**
     * Shared by the render type below and by m_5478_, so both point at the same image.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("discai" , "textures/entity/phantom_face.png");

    public PhantomFaceRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(PhantomFaceEntity entity, float yaw, float partial, PoseStack pose, MultiBufferSource buf, int light) {
        // Рисуем всегда лицом на игрока
        pose.m_85836_();
        pose.m_85837_(0, 0.5, 0);
        pose.m_252781_(this.f_114476_.m_253208_());
        pose.m_85841_(6.4f, 6.4f, 0.01f);
        
        VertexConsumer vc = buf.m_6299_(RenderType.m_110458_(TEXTURE));
        
        // Matrix and normal are read after the pose adjustments above, so every vertex below is
        // placed with them applied.
        PoseStack.Pose last = pose.m_85850_();
        Matrix4f matrix = last.m_252922_();
        Matrix3f normal = last.m_252943_();
        
        // Координаты UV: (0,0) = левый верхний угол, (1,1) = правый нижний угол
        vc.m_252986_(matrix, -0.5f, -0.5f, 0.0f).m_6122_(255, 255, 255, 200).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        // Corners run counter-clockwise around the unit square: (-0.5,-0.5) with UV (0,1), then
        // (0.5,-0.5) with (1,1), (0.5,0.5) with (1,0) and (-0.5,0.5) with (0,0), so the top of the
        // image lands at +0.5. All four share color 255,255,255, a fourth value of 200 and the
        // normal (0,0,1).
        vc.m_252986_(matrix, 0.5f, -0.5f, 0.0f).m_6122_(255, 255, 255, 200).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        vc.m_252986_(matrix, 0.5f, 0.5f, 0.0f).m_6122_(255, 255, 255, 200).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        vc.m_252986_(matrix, -0.5f, 0.5f, 0.0f).m_6122_(255, 255, 255, 200).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        
        pose.m_85849_();
        super.m_7392_(entity, yaw, partial, pose, buf, light);
    }

    @Override
    public ResourceLocation m_5478_(PhantomFaceEntity entity) {
        return TEXTURE;
    }
}
