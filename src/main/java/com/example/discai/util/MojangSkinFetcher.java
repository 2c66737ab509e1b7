/*
 * Downloads a player's skin once per key on a background thread. The name is resolved to a profile
 * id, the session profile's base64 "value" is decoded to find the skin "url", and that image
 * becomes a DynamicTexture. Registering the texture and writing CACHE happen in a task queued on
 * the client main thread, so getCachedLocation returns null until that task has run. A key stays
 * in REQUESTED for the rest of the session, so a failed fetch is not retried.
 */
package com.example.discai.util;

import com.example.discai.DiscAIMod;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

// Скачивает скин игрока один раз в отдельном потоке и кэширует его текстуру под ключом folder + name
public class MojangSkinFetcher {
    /**
     * Filled only by the main-thread task and read by renderers; a missing entry means "not ready
     * or failed".
     */
    private static final Map<String, ResourceLocation> CACHE = new ConcurrentHashMap<>();
    /**
     * Keys are added before the download starts and are not removed anywhere in this class.
     */
    private static final Set<String> REQUESTED = ConcurrentHashMap.newKeySet();
    // Адреса серверов Mojang; тесты направляют их на эту машину
    private static final String API = System.getProperty("discai.mojangApi", "https://api.mojang.com");
    private static final String SESSION = System.getProperty("discai.sessionServer", "https://sessionserver.mojang.com");

    public static ResourceLocation getCachedLocation(String key) {
        return CACHE.get(key);
    }

    public static void fetchSkin(String name, String folder) {
        // Key is folder plus the lower-cased name: folder "skins/" and name "Steve" give
        // "skins/steve". The key is also the texture path, so the folder must only contain
        // characters a ResourceLocation path allows.
        String key = folder + name.toLowerCase();
        // add returns false when the key is already there, so of several concurrent callers only
        // the first starts a thread.
        if (!REQUESTED.add(key)) return;
        new Thread(() -> {
            try {
                String id = field(read(API + "/users/profiles/minecraft/" + name), "id");
                String profile = read(SESSION + "/session/minecraft/profile/" + id);
                // The profile's "value" field is base64 text; decoding it yields the JSON that
                // holds the skin "url".
                String textures = new String(Base64.getDecoder().decode(field(profile, "value")), StandardCharsets.UTF_8);
                NativeImage image;
                try (InputStream in = open(field(textures, "url"))) {
                    image = NativeImage.m_85058_(in);
                }
                // Текстуру регистрируем в потоке рендера
                Minecraft.m_91087_().execute(() -> {
                    ResourceLocation location = new ResourceLocation("discai", key);
                    Minecraft.m_91087_().m_91097_().m_118495_(location, new DynamicTexture(image));
                    CACHE.put(key, location);
                });
            } catch (Exception e) {
                // Остаётся текстура по умолчанию
                DiscAIMod.LOGGER.warn("Skin of {} not loaded: {}", name, e.toString());
            }
        }, "DiscAI skin fetcher").start();
    }

    private static InputStream open(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        // Five seconds each for connecting and reading, so a stalled server ends the thread with
        // an exception instead of blocking it.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        return connection.getInputStream();
    }

    private static String read(String url) throws IOException {
        try (InputStream in = open(url)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String field(String json, String name) throws IOException {
        // Matches the first "name": "text" pair anywhere in the string, ignoring nesting, and
        // captures up to the next quote. When there is no match it throws IOException, which the
        // outer catch logs.
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        if (!m.find()) throw new IOException("no " + name);
        return m.group(1);
    }
}
