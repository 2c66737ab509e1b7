// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.util.HostOutput;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
    /**
     * Only logs and removes itself; no fire or entity damage as in Minecraft.
     */
    public void m_8119_() { super.m_8119_(); if (f_19797_ == 1 && !m_9236_().f_46443_) HostOutput.line("lightning", "@ " + Level.at(m_20185_(), m_20186_(), m_20189_())); if (f_19797_ >= 3) m_146870_(); }
}
