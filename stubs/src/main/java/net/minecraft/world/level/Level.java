// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import java.util.*;
import java.util.function.Predicate;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    public BlockState[] layers = layers(List.of(Blocks.f_50752_, Blocks.f_50069_, Blocks.f_50493_, Blocks.f_50440_), List.of(1, 123, 3, 1));
    public Holder<Biome> biome = new Holder.Reference<>(Biomes.f_48202_, BuiltInRegistries.BIOME.m_7745_(Biomes.f_48202_.m_135782_()));
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long dayTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) { this.dimension = dimension; f_46443_ = clientSide; f_46441_ = RandomSource.m_216335_(seed); }
    public static BlockState[] layers(List<Block> blocks, List<Integer> heights) {
        List<BlockState> l = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) for (int h = 0; h < heights.get(i); h++) l.add(blocks.get(i).m_49966_());
        return l.toArray(new BlockState[0]);
    }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public boolean m_5776_() { return f_46443_; }
    public MinecraftServer m_7654_() { return null; }
    public RandomSource m_213780_() { return f_46441_; }
    public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }
    public <T> HolderGetter<T> m_246945_(ResourceKey<? extends Registry<T>> key) { return () -> BuiltInRegistries.byKey(key); }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public int m_5736_() { return 63; }
    private boolean outside(BlockPos p) { return p.m_123342_() < m_141937_() || p.m_123342_() >= m_151558_(); }
    public boolean m_46805_(BlockPos pos) { return !outside(pos); }
    /**
     * Always true here; the game reports whether the chunk is loaded.
     */
    public boolean m_46749_(BlockPos pos) { return true; }
    public LevelChunk m_6325_(int x, int z) { return chunks.computeIfAbsent(ChunkPos.m_45589_(x, z), k -> new LevelChunk(this, new ChunkPos(x, z))); }
    public LevelChunk m_46745_(BlockPos pos) { return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
    public Collection<LevelChunk> loadedChunks() { return chunks.values(); }
    private LevelChunk loadedChunk(BlockPos pos) { return chunks.get(ChunkPos.m_45589_(pos.m_123341_() >> 4, pos.m_123343_() >> 4)); }

    public BlockState m_8055_(BlockPos pos) {
        if (outside(pos)) return Blocks.f_50016_.m_49966_();
        LevelChunk c = loadedChunk(pos);
        BlockState s = c == null ? null : c.changed(pos);
        int i = pos.m_123342_() - m_141937_();
        return s != null ? s : i < layers.length ? layers[i] : Blocks.f_50016_.m_49966_();
    }
    /**
     * Flags are ignored, so there are no neighbour updates or client sync, unlike the game with
     * flag 3.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (outside(pos)) return false;
        pos = pos.m_7949_();
        LevelChunk c = m_46745_(pos);
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        c.put(pos, state);
        BlockEntity be = c.blockEntities.get(pos);
        if (be != null && old.m_60734_() != state.m_60734_()) { c.blockEntities.remove(pos); be = null; }
        if (be == null && state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) { be.m_142339_(this); c.blockEntities.put(pos, be); }
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }
    /**
     * Drop and breaker are ignored, so nothing drops, unlike the game.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) { return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    public BlockEntity m_7702_(BlockPos pos) { LevelChunk c = loadedChunk(pos); return c == null ? null : c.blockEntities.get(pos); }
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) { }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        LevelChunk c = chunks.get(ChunkPos.m_45589_(x >> 4, z >> 4));
        int top = Math.max(m_141937_() + layers.length - 1, c == null ? Integer.MIN_VALUE : c.topChanged);
        for (int y = Math.min(top, m_151558_() - 1); y >= m_141937_(); y--) {
            BlockState s = m_8055_(new BlockPos(x, y, z));
            boolean blocks = s.m_60734_().properties().hasCollision || !s.m_60819_().m_76178_();
            boolean counts = switch (type) {
                case WORLD_SURFACE, WORLD_SURFACE_WG -> !s.m_60795_();
                case OCEAN_FLOOR, OCEAN_FLOOR_WG -> s.m_60734_().properties().hasCollision;
                case MOTION_BLOCKING -> blocks;
                case MOTION_BLOCKING_NO_LEAVES -> blocks && !s.m_60713_(Blocks.f_50050_);
            };
            if (counts) return y + 1;
        }
        return m_141937_();
    }
    public boolean m_45527_(BlockPos pos) { return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()); }
    /**
     * Only sky light at or above the motion-blocking height gives 15; no block light or spread,
     * unlike the game.
     */
    public int m_45517_(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && m_45527_(pos) ? 15 : 0; }
    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    public boolean m_46462_() { long t = dayTime % 24000; return t >= 13000 && t < 23000; }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch); }
    /**
     * Player, source, volume and pitch are ignored; the game sends the sound to nearby players.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { HostOutput.line("sound", sound.m_11660_() + " @ " + at(x, y, z)); }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { m_6263_(null, x, y, z, sound, source, volume, pitch); }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { if (f_46443_) HostOutput.line("particle", particle + " @ " + at(x, y, z)); }
    /**
     * No entity damage, drops or blast resistance; any interaction but NONE clears blocks, so MOB
     * ignores mobGriefing.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { HostOutput.line("explosion", radius + " @ " + at(x, y, z)); if (interaction != ExplosionInteraction.NONE) blast(x, y, z, radius); return new Explosion(); }
    private void blast(double x, double y, double z, float r) { for (int i = (int) -r; i <= r; i++) for (int j = (int) -r; j <= r; j++) for (int k = (int) -r; k <= r; k++) { BlockPos p = new BlockPos((int) Math.floor(x) + i, (int) Math.floor(y) + j, (int) Math.floor(z) + k); Block b = m_8055_(p).m_60734_(); if (i * i + j * j + k * k <= r * r && b != Blocks.f_50752_ && b != Blocks.f_50080_ && m_6425_(p).m_76178_()) m_46953_(p, true, null); } }
    public static String at(double x, double y, double z) { return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z); }

    public boolean m_7967_(Entity entity) {
        entity.m_284535_(this);
        if (entities.contains(entity) || !f_46443_ && MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }
    public List<Entity> allEntities() { return entities; }
    public void removeEntityInternal(Entity entity) { entities.remove(entity); }
    public LevelEntityGetter<Entity> m_142646_() { return () -> List.copyOf(entities); }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public List<? extends Player> m_6907_() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }
    public Player m_46003_(UUID id) { for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p; return null; }
    public void tick() {
        dayTime++;
        for (Entity e : List.copyOf(entities)) if (!(e instanceof ServerPlayer) && !e.m_213877_() && e.m_9236_() == this) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
