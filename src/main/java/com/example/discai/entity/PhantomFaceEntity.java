/*
 * Defines a short-lived entity with no goals, no synced data and nothing saved. All of its
 * behaviour is in the per-tick override, keyed on the inherited field f_19797_: it plays
 * PHANTOM_FACE_LAUGH once and then removes itself when the LIFETIME check passes.
 */
package com.example.discai.entity;

import com.example.discai.ai.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// Лицо-галлюцинация: смеётся при появлении и пропадает через 3 секунды
public class PhantomFaceEntity extends Entity {
    /**
     * Checked with >=, so removal still happens even if f_19797_ skips past exactly 60.
     */
    private static final int LIFETIME = 60;

    public PhantomFaceEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Equality with 1 limits the laugh to one tick instead of repeating it.
        if (this.f_19797_ == 1) {
            this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.PHANTOM_FACE_LAUGH.get(), SoundSource.HOSTILE, 1.0F, 1.0F, false);
        }
        if (this.f_19797_ >= LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Nothing is read or written here or in the override below, so a saved face carries no state
     * of its own.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    /**
     * The client needs this spawn packet to create its own copy of the entity.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
