// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse = 80;
    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }
    /**
     * The owner is dropped and no initial kick is given, unlike Minecraft.
     */
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) { this(EntityType.f_20515_, level); m_6034_(x, y, z); }
    public void m_32085_(int fuse) { this.fuse = fuse; }
    public void m_8119_() {
        super.m_8119_(); move(); m_20334_(m_20184_().f_82479_ * 0.98, m_20184_().f_82480_ * 0.98 - 0.04, m_20184_().f_82481_ * 0.98);
        if (--fuse <= 0) { m_146870_(); if (!m_9236_().f_46443_) m_9236_().m_254849_(this, m_20185_(), m_20186_() + 0.0625, m_20189_(), 4.0F, Level.ExplosionInteraction.TNT); }
    }
}
