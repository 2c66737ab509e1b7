// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.HostOutput;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.fml.LogicalSide;
import java.util.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final long seed;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final StructureManager structureManager = new StructureManager();
    private final Set<Long> loadedChunks = new HashSet<>();
    private BlockPos spawn;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ResourceKey<Biome> biomeKey, long seed) {
        super(dimension, false, seed);
        this.server = server; this.seed = seed;
        Biome b = BuiltInRegistries.BIOME.m_7745_(biomeKey.m_135782_());
        biome = new Holder.Reference<>(biomeKey, b != null ? b : Registry.m_122965_(BuiltInRegistries.BIOME, biomeKey.m_135782_(), new Biome()));
    }
    @Override public MinecraftServer m_7654_() { return server; }
    public ServerLevel m_6018_() { return this; }
    public long m_7328_() { return seed; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public StructureManager m_215010_() { return structureManager; }
    public StructureTemplateManager m_215082_() { return server.structureTemplates; }
    /**
     * Takes the spawn from the heightmap at column 0,0 on first call and caches it; Minecraft
     * reads it from the level's stored data.
     */
    public BlockPos m_220360_() { return spawn != null ? spawn : (spawn = new BlockPos(0, m_6924_(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0)); }
    public void m_8615_(long time) { dayTime = time; }
    @Override public List<ServerPlayer> m_6907_() { return players; }
    /**
     * Only logs and returns the particle count; Minecraft sends particle packets and returns how
     * many players received them.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { HostOutput.line("particle", particle + " x" + count + " @ " + at(x, y, z)); return count; }
    public void addPlayer(ServerPlayer player) {
        player.m_284535_(this);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, this));
        if (!players.contains(player)) { players.add(player); entities.add(player); }
    }
    public void removePlayer(ServerPlayer player) { players.remove(player); removeEntityInternal(player); }
    @Override public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        super.tick();
        for (ServerPlayer p : List.copyOf(players)) {
            if (p.m_9236_() != this) continue;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        for (Player p : List.copyOf(players)) {
            ChunkPos c = p.m_146902_();
            // Loads a 9 by 9 square of chunks around each player and posts ChunkEvent.Load once
            // per chunk; chunks never unload here and no Unload event is posted.
            for (int dx = -4; dx <= 4; dx++) for (int dz = -4; dz <= 4; dz++)
                if (loadedChunks.add(ChunkPos.m_45589_(c.f_45578_ + dx, c.f_45579_ + dz))) MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(m_6325_(c.f_45578_ + dx, c.f_45579_ + dz), this));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
    @Override public String toString() { return "ServerLevel[" + m_46472_().m_135782_() + "]"; }
}
