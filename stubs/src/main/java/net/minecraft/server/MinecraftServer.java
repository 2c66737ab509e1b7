// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import com.google.gson.*;
import net.minecraft.commands.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final StructureTemplateManager structureTemplates = new StructureTemplateManager();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands;
    public int tickCount;

    public MinecraftServer(long seed) {
        BuiltInRegistries.bootstrap();
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, Biomes.f_48202_, seed));
        for (String path : dataFiles()) {
            String[] p = path.split("/");
            if (p.length != 4 || !p[2].equals("dimension") || !p[3].endsWith(".json")) continue;
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(p[1], p[3].substring(0, p[3].length() - 5)));
            JsonObject generator = read(path).getAsJsonObject("generator");
            JsonObject settings = generator != null && generator.has("settings") && generator.get("settings").isJsonObject() ? generator.getAsJsonObject("settings") : new JsonObject();
            String biome = generator != null && generator.has("biome_source") && generator.getAsJsonObject("biome_source").has("biome") ? generator.getAsJsonObject("biome_source").get("biome").getAsString()
                    : settings.has("biome") ? settings.get("biome").getAsString() : "minecraft:plains";
            ServerLevel level = new ServerLevel(this, key, ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(biome)), seed);
            if (settings.has("layers")) {
                List<Block> blocks = new ArrayList<>();
                List<Integer> heights = new ArrayList<>();
                for (JsonElement e : settings.getAsJsonArray("layers")) {
                    Block b = BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation(e.getAsJsonObject().get("block").getAsString()));
                    // An unknown block id falls back here, where Minecraft rejects the settings.
                    blocks.add(b != null ? b : Blocks.f_50016_);
                    heights.add(e.getAsJsonObject().get("height").getAsInt());
                }
                level.layers = Level.layers(blocks, heights);
            }
            levels.put(key, level);
        }
        commands = new Commands();
        for (ServerLevel level : levels.values()) MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
    }
    private static JsonObject read(String path) {
        try (Reader r = new InputStreamReader(MinecraftServer.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) { return JsonParser.parseReader(r).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    private static Set<String> dataFiles() {
        Set<String> out = new TreeSet<>();
        try {
            for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI()).getParent();
                    try (Stream<Path> s = Files.walk(root.resolve("data"))) { s.filter(Files::isRegularFile).forEach(f -> out.add(root.relativize(f).toString().replace(File.separatorChar, '/'))); }
                } else if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = new JarFile(new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()))) { jar.stream().filter(e -> !e.isDirectory() && e.getName().startsWith("data/")).forEach(e -> out.add(e.getName())); }
                }
            }
        } catch (IOException | URISyntaxException e) { throw new RuntimeException(e); }
        return out;
    }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    /**
     * Returns a snapshot copy; Minecraft returns a live view.
     */
    public Iterable<ServerLevel> m_129785_() { return List.copyOf(levels.values()); }
    public PlayerList m_6846_() { return playerList; }
    public Commands m_129892_() { return commands; }
    public boolean m_130010_() { return true; }
    public boolean m_129792_() { return true; }
    public void execute(Runnable task) { tasks.add(task); }
    public void tickServer() {
        for (Runnable t; (t = tasks.poll()) != null; ) t.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : m_129785_()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        tickCount++;
    }
}
