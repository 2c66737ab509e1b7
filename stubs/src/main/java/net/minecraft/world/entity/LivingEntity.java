// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
    private float health;
    public boolean f_20890_;
    public boolean f_20911_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier s = DefaultAttributes.m_22297_(type);
        attributes = new AttributeMap(s != null ? s : m_21183_().m_22265_());
        health = m_21233_();
    }
    public static AttributeSupplier.Builder m_21183_() { return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_); }
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public boolean m_21224_() { return health <= 0; }
    public boolean m_6084_() { return !m_213877_() && health > 0; }
    /**
     * No armour, absorption or invulnerability ticks here; whatever amount LivingHurtEvent leaves
     * comes straight off health.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_() || m_21224_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent e = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(e) || e.getAmount() <= 0) return false;
        m_21153_(health - e.getAmount());
        SoundEvent sound = m_21224_() ? m_5592_() : m_7975_(source);
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        if (m_21224_()) m_6667_(source);
        return true;
    }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    public boolean m_142582_(Entity e) {
        Vec3 a = m_146892_(), b = e.m_146892_(); double d = Math.sqrt((b.f_82479_ - a.f_82479_) * (b.f_82479_ - a.f_82479_) + (b.f_82480_ - a.f_82480_) * (b.f_82480_ - a.f_82480_) + (b.f_82481_ - a.f_82481_) * (b.f_82481_ - a.f_82481_));
        if (e.m_9236_() != m_9236_() || d > 128) return false;
        for (double t = 0; t < d; t += 0.25) { double k = t / d; BlockPos p = new BlockPos((int) Math.floor(a.f_82479_ + (b.f_82479_ - a.f_82479_) * k), (int) Math.floor(a.f_82480_ + (b.f_82480_ - a.f_82480_) * k), (int) Math.floor(a.f_82481_ + (b.f_82481_ - a.f_82481_) * k)); if (m_9236_().m_8055_(p).m_280296_()) return false; }
        return true;
    }
    /**
     * Removes the entity at once with KILLED and posts no LivingDeathEvent, unlike Minecraft,
     * which plays a 20-tick death animation before removal.
     */
    public void m_6667_(DamageSource source) { f_20890_ = true; m_142687_(RemovalReason.KILLED); }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public void m_6674_(InteractionHand hand) { f_20911_ = true; }
    /**
     * An existing instance is swapped whole or kept; Minecraft merges the two through the old
     * instance's update.
     */
    public boolean m_7292_(MobEffectInstance e) { MobEffectInstance old = effects.get(e.m_19544_()); if (old != null && old.m_19557_() > e.m_19557_() && old.m_19564_() >= e.m_19564_()) return false; effects.put(e.m_19544_(), e); return true; }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    protected void m_21217_() { List<MobEffect> ended = new ArrayList<>(); effects.forEach((k, v) -> { if (!v.tick()) ended.add(k); }); ended.forEach(effects::remove); }
    public void m_8119_() { super.m_8119_(); if (m_213877_()) return; m_21217_(); m_8107_(); f_20911_ = false; }
    public void m_8107_() {}
    public void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
    public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }
}
