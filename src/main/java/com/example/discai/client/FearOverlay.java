/*
 * After the vanilla "player_health" overlay draws, reads the local player's synced fear and draws
 * an icon, a bar and a label at the top left. Above 75 it also draws a full-screen red veil. The
 * veil uses a texture if a one-time lookup succeeded, and otherwise a translucent filled
 * rectangle. The texture flags are static, so the result of that lookup holds for every frame
 * afterwards.
 */
package com.example.discai.client;

import com.example.discai.capability.FearCapability;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", value = Dist.CLIENT)
public class FearOverlay {

    private static final ResourceLocation FEAR_ICON = new ResourceLocation("discai", "textures/gui/fear_icon.png");
    private static final ResourceLocation VEIL_TEXTURE = new ResourceLocation("discai", "textures/gui/red_veil.png");

    /**
     * Set by the one-time lookup in renderRedVeil and used to choose between texture and
     * rectangle.
     */
    private static boolean veilTextureExists = true;
    /**
     * Cleared after the first lookup, so later failures are never rechecked.
     */
    private static boolean checkTexture = true;
    private static float cachedFear = 0;
    private static int lastUpdateTick = 0;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Filtering on this overlay id makes the fear HUD draw once per frame, just after health.
        if (!event.getOverlay().id().m_135815_().equals("player_health")) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null) return;

        float fearLevel = 0;
        // If the capability is absent, fearLevel stays 0, so the bar is empty and the veil is
        // skipped.
        LazyOptional<FearCapability.IFear> cap = player.getCapability(FearCapability.FEAR);
        if (cap.isPresent()) {
            fearLevel = cap.orElseThrow(() -> new RuntimeException("No fear capability")).getFear();
        }

        // 1. ИКОНКА И ПОЛОСА СТРАХА
        renderFearBar(event, mc, fearLevel);

        // 2. КРАСНЫЙ ВЕЛ (увеличиваемый эффект страха)
        renderRedVeil(event, mc, fearLevel);
    }

    private static void renderFearBar(RenderGuiOverlayEvent.Post event, Minecraft mc, float fearLevel) {
        int x = 10;
        int y = 10;

        // Иконка
        try {
            // A missing icon throws here and is swallowed, so the bar and text still draw.
            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.setShaderTexture(0, FEAR_ICON);
            event.getGuiGraphics().m_280163_(FEAR_ICON, x, y, 0.0F, 0.0F, 16, 16, 16, 16);
        } catch (Exception e) {
            // Текстура не найдена
        }

        // Полоса
        int barWidth = 100;
        int barHeight = 5;
        // Scales fear to pixels and truncates, for example 37.5 gives 37 and 100 gives the full
        // 100.
        int filledWidth = (int)(barWidth * (fearLevel / 100.0f));

        // The dark background spans the whole bar, and the red fill drawn after it covers only
        // filledWidth.
        event.getGuiGraphics().m_280509_(x + 20, y + 4, x + 20 + barWidth, y + 4 + barHeight, 0xFF444444);
        event.getGuiGraphics().m_280509_(x + 20, y + 4, x + 20 + filledWidth, y + 4 + barHeight, 0xFFFF5555);

        // Rounds to a whole number, for example 37.5 shows as "Fear: 38".
        String fearText = String.format("Fear: %.0f", fearLevel);
        event.getGuiGraphics().m_280488_(mc.f_91062_, fearText, x + 20, y - 8, 0xFFFFFF);
    }

    private static void renderRedVeil(RenderGuiOverlayEvent.Post event, Minecraft mc, float fearLevel) {
        // The check is strict, so exactly 75 draws no veil.
        if (fearLevel <= 75) return; // Виньетка начинается с 75%

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // Цвет и интенсивность зависят от страха
        float intensity;
        // At 90 or more, pulse swings between 0.5 and 0.9 with a period of about 785 ms. At fear
        // 100 the result is 0.5 plus 0.25 to 0.45, capped at 0.85.
        if (fearLevel >= 90) {
            // МАКСИМАЛЬНЫЙ страх - пульсация
            float pulse = (float)(Math.sin(System.currentTimeMillis() * 0.008) * 0.2 + 0.7);
            intensity = 0.5f + (fearLevel / 200.0f) * pulse;
            intensity = Math.min(0.85f, intensity);
        } else {
            // С 75% до 90% - постепенное увеличение
            intensity = 0.3f + (fearLevel / 200.0f);
            intensity = Math.min(0.6f, intensity);
        }

        // For example, intensity 0.6 gives alpha 153, so the color is 0x99500000.
        int alpha = (int)(intensity * 255);
        int color = (alpha << 24) | 0x500000;

        // Пытаемся использовать текстуру (красная виньетка)
        if (checkTexture) {
            try {
                mc.m_91097_().m_118506_(VEIL_TEXTURE);
                veilTextureExists = true;
            } catch (Exception e) {
                veilTextureExists = false;
            }
            checkTexture = false;
        }

        if (veilTextureExists) {
            // Используем текстуру
            RenderSystem.enableBlend();
            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.setShaderTexture(0, VEIL_TEXTURE);
            // The alpha channel carries intensity; the color is reset below so later GUI drawing
            // is not tinted.
            RenderSystem.setShaderColor(1.0F, 0.3F, 0.3F, intensity);

            event.getGuiGraphics().m_280411_(VEIL_TEXTURE, 0, 0, screenWidth, screenHeight,
                    0.0F, 0.0F, 1, 1, 1, 1);

            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.disableBlend();
        } else {
            // Fallback: цветной прямоугольник
            event.getGuiGraphics().m_280509_(0, 0, screenWidth, screenHeight, color);
        }
    }
}
