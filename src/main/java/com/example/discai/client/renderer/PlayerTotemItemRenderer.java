/*
 * Draws the player-totem item as a small player figure wearing the skin that
 * PlayerTotemItem.getTotemTexture picks for the stack. A single shared instance bakes one player
 * model when it is built. Each render call pushes the pose, moves and flips the figure into the
 * item's block space, draws the model with that texture and pops again.
 */
package com.example.discai.client.renderer;

import com.example.discai.item.PlayerTotemItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

// Тотем игрока: маленькая фигурка со скином игрока из названия предмета
public class PlayerTotemItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * INSTANCE is created when the class loads, and the constructor reads the client instance, so
     * the class must not load before the client's renderers and models exist.
     */
    public static final PlayerTotemItemRenderer INSTANCE = new PlayerTotemItemRenderer();
    private final PlayerModel<LivingEntity> model;

    private PlayerTotemItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        // The model is baked once here and reused for every stack; only the texture changes per
        // call.
        model = new PlayerModel<>(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171162_), false);
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource buf, int light, int overlay) {
        // Pushing makes the translate and scale below apply only to this figure.
        pose.m_85836_();
        // Модель перевёрнута по Y: ставим фигурку в центр блока предмета
        pose.m_85837_(0.5, 1.0, 0.5);
        // Negating Y turns the upside-down model upright, and negating Z as well makes the pair a
        // 180° turn about X rather than a mirror. The 0.5 halves the figure.
        pose.m_85841_(0.5F, -0.5F, -0.5F);
        // All four colour factors are 1.0, so the skin is drawn untinted and fully opaque.
        model.m_7695_(pose, buf.m_6299_(RenderType.m_110458_(PlayerTotemItem.getTotemTexture(stack))), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        // This pop must match the push above so the caller's pose comes back unchanged.
        pose.m_85849_();
    }
}
