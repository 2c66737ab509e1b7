// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); if (level != null && !level.f_46443_) m_8099_(); }
    protected void m_8099_() {}
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D); }
    protected SoundEvent m_7515_() { return null; }
    public void m_8119_() { super.m_8119_(); if (m_6084_() && !m_9236_().f_46443_ && m_9236_().f_46441_.m_188503_(1000) < ambientSoundTime++) { ambientSoundTime = -80; SoundEvent s = m_7515_(); if (s != null) m_5496_(s, 1.0F, 1.0F); } }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    /**
     * Only deals attack damage; no knockback, enchantment bonus or fire aspect as in Minecraft.
     */
    public boolean m_7327_(Entity target) { return target.m_6469_(new DamageSource("mob", this), (float) m_21133_(Attributes.f_22281_)); }
}
