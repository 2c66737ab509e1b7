// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();
    public StructureTemplate m_230359_(ResourceLocation id) {
        Optional<StructureTemplate> t = m_230407_(id);
        if (t.isPresent()) return t.get();
        StructureTemplate created = new StructureTemplate();
        templates.put(id, Optional.of(created));
        return created;
    }
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) { return templates.computeIfAbsent(id, this::load); }
    private Optional<StructureTemplate> load(ResourceLocation id) {
        Path file = generated(id);
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : StructureTemplateManager.class.getResourceAsStream("/data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt")) {
            if (in == null) return Optional.empty();
            StructureTemplate t = new StructureTemplate();
            t.m_246595_(() -> BuiltInRegistries.BLOCK, NbtIo.m_128939_(in));
            return Optional.of(t);
        } catch (IOException e) {
            System.err.println("Couldn't load structure " + id + ": " + e);
            return Optional.empty();
        }
    }
    public boolean m_230416_(ResourceLocation id) {
        Optional<StructureTemplate> t = templates.getOrDefault(id, Optional.empty());
        if (t.isEmpty()) return false;
        Path file = generated(id);
        try {
            Files.createDirectories(file.getParent());
            try (OutputStream out = Files.newOutputStream(file)) { NbtIo.writeCompressed(t.get().save(new CompoundTag()), out); }
            return true;
        } catch (IOException e) {
            System.err.println("Could not save structure to " + file + ": " + e);
            return false;
        }
    }
    private static Path generated(ResourceLocation id) { return Paths.get("generated", id.m_135827_(), "structures", id.m_135815_() + ".nbt"); }
}
