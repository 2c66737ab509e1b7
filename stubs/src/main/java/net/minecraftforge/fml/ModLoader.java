// Stand-in for Forge 47.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Map<String, IEventBus> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        BuiltInRegistries.bootstrap();
        try {
            for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
                List<String> classes = scan(url);
                try (Reader r = new InputStreamReader(url.openStream())) {
                    List<Config> mods = new TomlParser().parse(r).get("mods");
                    for (Config m : mods) construct(m.get("modId"), classes, cl);
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        // Unlike Forge, which fires a RegisterEvent for every registry, only these eight registry
        // keys are posted, in this order.
        for (ResourceKey<? extends Registry<?>> key : List.of(Registries.f_256747_, Registries.ITEM, Registries.SOUND_EVENT, Registries.ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.f_256952_, Registries.f_279569_))
            postAll(new RegisterEvent(key), "registered " + key.m_135782_());
        postAll(new EntityAttributeCreationEvent(), "entity attributes");
        postAll(new RegisterCapabilitiesEvent(), "capabilities");
        postAll(new FMLCommonSetupEvent(), "common setup");
        // Client setup is posted unconditionally here; Forge posts it only on the physical client.
        postAll(new FMLClientSetupEvent(), "client setup");
        postAll(new EntityRenderersEvent.RegisterRenderers(), "renderers");
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> e : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            CreativeModeTab tab = e.getValue();
            tab.items().clear();
            tab.buildContents(tab.items());
            MODS.values().forEach(bus -> bus.post(new BuildCreativeModeTabContentsEvent(tab, e.getKey())));
        }
        MODS.keySet().forEach(id -> System.out.println("[loader] " + id + ": creative tabs"));
    }

    private static void postAll(Event event, String step) {
        MODS.forEach((id, bus) -> { bus.post(event); System.out.println("[loader] " + id + ": " + step); });
        // Mods get each event one after another on this thread, not in parallel as in Forge, and
        // runWork follows.
        if (event instanceof ParallelDispatchEvent p) p.runWork();
    }

    private static void construct(String modId, List<String> classNames, ClassLoader cl) {
        IEventBus bus = new EventBus();
        MODS.put(modId, bus);
        FMLJavaModLoadingContext.get().setModEventBus(bus);
        ModLoadingContext ctx = ModLoadingContext.get();
        ctx.modId = modId;
        ctx.configs.clear();
        List<Class<?>> classes = new ArrayList<>();
        for (String n : classNames) try { classes.add(Class.forName(n, false, cl)); } catch (ClassNotFoundException | LinkageError e) { System.out.println("[loader] " + modId + ": cannot load " + n + ": " + e); }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            try { c.getDeclaredConstructor().newInstance(); }
            catch (ReflectiveOperationException e) { throw new IllegalStateException("Failed to create mod instance. ModID: " + modId + ", class " + c.getName(), e.getCause() == null ? e : e.getCause()); }
            System.out.println("[loader] " + modId + ": constructed");
        }
        int n = 0;
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Any dist setting on the annotation is not checked here, unlike Forge, which skips
            // subscribers meant for the other side.
            if (sub == null || !sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
            n++;
        }
        System.out.println("[loader] " + modId + ": " + n + " event bus subscribers");
        for (ModConfig mc : ctx.configs) {
            Path file = Paths.get("config", mc.getFileName());
            try { Files.createDirectories(file.getParent()); } catch (IOException e) { throw new UncheckedIOException(e); }
            CommentedFileConfig cfg = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build();
            cfg.load();
            mc.getSpec().setConfig(cfg);
            cfg.save();
            System.out.println("[loader] " + modId + ": config " + file);
        }
        FMLJavaModLoadingContext.get().setModEventBus(null);
        ctx.modId = null;
    }

    private static List<String> scan(URL toml) throws IOException {
        try {
            URI uri = toml.toURI();
            Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Paths.get(uri).getParent().getParent();
            try (Stream<Path> s = Files.walk(root)) { return s.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).filter(n -> n.endsWith(".class") && !n.endsWith("-info.class")).map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList(); }
        } catch (URISyntaxException e) { throw new IOException(e); }
    }
}
