// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Entity extends CapabilityProvider<Entity> {
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
    private final EntityType<?> type;
    private Level level;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z, dx, dy, dz;
    private float yRot, xRot;
    public float f_19789_;
    public int f_19797_;
    protected int portalCooldown;
    private boolean shiftKeyDown;
    private RemovalReason removalReason;
    private static int nextId;
    private final int id = ++nextId;

    public Entity(EntityType<?> type, Level level) { super(Entity.class); this.type = type; this.level = level; m_8097_(); gatherCapabilities(); }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void m_284535_(Level level) { this.level = level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public UUID m_20148_() { return uuid; }
    public int m_19879_() { return id; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    protected float eyeHeight() { return type.height * 0.85F; }
    public double m_20188_() { return y + eyeHeight(); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public ChunkPos m_146902_() { return new ChunkPos(m_20183_().m_123341_() >> 4, m_20183_().m_123343_() >> 4); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public Direction m_6350_() { return Direction.m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3); }
    public Vec3 m_20154_() { double p = Math.toRadians(xRot), w = Math.toRadians(-yRot); return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p)); }
    public Vec3 m_20184_() { return new Vec3(dx, dy, dz); }
    public void m_20334_(double dx, double dy, double dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    protected void move() { m_6034_(x + dx, y + dy, z + dz); }
    public AABB m_20191_() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public Component m_7755_() { return Component.m_237115_(type.m_20675_()); }
    public void m_213846_(Component message) {}
    /**
     * Always false here; the game compares against permission level 0, so level 0 passes there.
     */
    public boolean m_20310_(int level) { return false; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch); }
    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_20092_() { return portalCooldown > 0; }
    public void m_20091_() { portalCooldown = m_6078_(); }
    public int m_6078_() { return 300; }
    public void m_142687_(RemovalReason reason) { removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_213877_() { return removalReason != null; }
    public void m_8119_() { f_19797_++; if (portalCooldown > 0) portalCooldown--; m_20101_(); }
    protected void m_20101_() {
        Level start = level;
        BlockPos lo = new BlockPos((int) Math.floor(x - type.width / 2 + 1e-7), (int) Math.floor(y + 1e-7), (int) Math.floor(z - type.width / 2 + 1e-7));
        BlockPos hi = new BlockPos((int) Math.floor(x + type.width / 2 - 1e-7), (int) Math.floor(y + type.height - 1e-7), (int) Math.floor(z + type.width / 2 - 1e-7));
        for (int i = lo.m_123341_(); i <= hi.m_123341_(); i++) for (int j = lo.m_123342_(); j <= hi.m_123342_(); j++) for (int k = lo.m_123343_(); k <= hi.m_123343_(); k++) {
            if (m_213877_() || level != start) return;
            BlockPos p = new BlockPos(i, j, k); level.m_8055_(p).m_60682_(level, p, this);
        }
    }
    /**
     * Keys differ from the game, which saves Pos, Motion and Rotation lists; motion is not saved
     * here.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("X", x); tag.m_128347_("Y", y); tag.m_128347_("Z", z); tag.m_128350_("Yaw", yRot); tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", f_19789_); tag.m_128405_("PortalCooldown", portalCooldown); tag.m_128362_("UUID", uuid);
        CompoundTag caps = serializeCaps(); if (caps != null) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag); return tag;
    }
    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        f_19789_ = tag.m_128457_("FallDistance"); portalCooldown = tag.m_128451_("PortalCooldown"); if (tag.m_128441_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }
}
