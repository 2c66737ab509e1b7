// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class SmallFireball extends Entity {
    private double ax, ay, az;
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }
    public SmallFireball(Level level, LivingEntity owner, double x, double y, double z) {
        this(EntityType.f_20527_, level); m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), owner.m_146908_(), owner.m_146909_());
        double d = Math.sqrt(x * x + y * y + z * z); if (d != 0) { ax = x / d * 0.1; ay = y / d * 0.1; az = z / d * 0.1; }
    }
    public void m_8119_() {
        super.m_8119_(); m_20334_(m_20184_().f_82479_ * 0.95 + ax, m_20184_().f_82480_ * 0.95 + ay, m_20184_().f_82481_ * 0.95 + az); move();
        // Just vanishes inside a non-air block; no fire or entity hit as in Minecraft.
        if (f_19797_ > 200 || !m_9236_().m_8055_(m_20183_()).m_60795_()) m_146870_();
    }
}
