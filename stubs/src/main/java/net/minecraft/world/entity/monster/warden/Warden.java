// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Warden extends Monster {
    /**
     * Omits the knockback attributes Minecraft gives the Warden.
     */
    public static AttributeSupplier.Builder m_219469_() { return Monster.m_33035_().m_22268_(Attributes.f_22276_, 500.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 30.0D); }
    public Warden(EntityType<? extends Monster> type, Level level) { super(type, level); }
}
