package com.example.discai.world;

import com.example.discai.util.NetworkUtils;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;

/**
 * placeRandomHorrorSign checks the spot first; placeRandomHorrorSignForced replaces whatever block
 * is there.
 */
public class HorrorSignHelper {
    private static final List<String> HORROR_TEXTS = List.of(
            "§4You are doomed",
            "§cYour fear are foot for this",
            "§4Was here §k????",
            "§8...",
            "§4You are next one",
            "§7RUNN",
            "§4Remember?",
            "§cThis is not a dream",
            "§4NO EXIT",
            "§cWe here"
    );

    /**
     * Размещает случайную надпись из HORROR_TEXTS, с шансом 50% —
     * динамические тексты (имя хоста, IP; только в одиночной игре)
     */
    public static void placeRandomHorrorSign(ServerLevel level, BlockPos pos) {
        if (!level.m_46805_(pos)) return;
        if (!level.m_8055_(pos).m_60795_()) return;
        if (!level.m_8055_(pos.m_7495_()).m_280296_()) return;

        level.m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);
        if (level.m_7702_(pos) instanceof SignBlockEntity sign) {
            // 50% шанс на динамическую надпись, иначе случайная из списка horror-текстов
            String randomText = getRandomHorrorText(level);

            // Each edit returns a value that is reassigned, so the next edit builds on it; all
            // four lines end up with the same text.
            SignText signText = sign.m_277157_(true);
            for (int i = 0; i < 4; i++) {
                signText = signText.m_276913_(i, Component.m_237113_(randomText));
            }
            sign.m_276956_(signText, true);
            sign.m_6596_();
            level.m_7260_(pos, Blocks.f_50095_.m_49966_(), Blocks.f_50095_.m_49966_(), 3);
        }
    }

    public static void placeRandomHorrorSignForced(ServerLevel level, BlockPos pos) {
        if (!level.m_46805_(pos)) return;
        // не проверяем воздух — перезаписываем
        level.m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);
        if (level.m_7702_(pos) instanceof SignBlockEntity sign) {
            String randomText = getRandomHorrorText(level);
            SignText signText = sign.m_277157_(true);
            for (int i = 0; i < 4; i++) {
                signText = signText.m_276913_(i, Component.m_237113_(randomText));
            }
            sign.m_276956_(signText, true);
            sign.m_6596_();
            level.m_7260_(pos, Blocks.f_50095_.m_49966_(), Blocks.f_50095_.m_49966_(), 3);
        }
    }


    private static String getRandomHorrorText(ServerLevel level) {
        // These defaults cover both a null result and any exception from NetworkUtils, so picking
        // a text never fails.
        String hostName = "Unknown";
        String ip = "127.0.0.1";
        try {
            hostName = NetworkUtils.getHostName();
            if (hostName == null) hostName = "Unknown";
        } catch (Exception ignored) {}
        // NetworkUtils is queried on every call, even when the fixed-text branch is taken.
        try {
            ip = NetworkUtils.getExternalIp();
            if (ip == null) ip = "127.0.0.1";
        } catch (Exception ignored) {}

        List<String> dynamicTexts = List.of("§4You are doomed " + hostName, "§cYour ip: " + ip);
        // The dynamic texts need both the server check and a coin flip; otherwise one of the ten
        // fixed texts is picked uniformly.
        if (level.m_7654_().m_129792_() && level.f_46441_.m_188499_()) {
            return dynamicTexts.get(level.f_46441_.m_188503_(dynamicTexts.size()));
        } else {
            return HORROR_TEXTS.get(level.f_46441_.m_188503_(HORROR_TEXTS.size()));
        }
    }



}
