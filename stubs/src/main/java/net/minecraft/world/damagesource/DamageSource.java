// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId; private final Entity causing;
    public DamageSource(String msgId, Entity causing) { this.msgId = msgId; this.causing = causing; }
    public Entity m_7639_() { return causing; }
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
