/*
 * Defines a hostile melee mob that targets players. createAttributes sets three attributes on top
 * of the Monster defaults. The goal-setup override gives it float, chase, stroll and look
 * behaviour, plus a player target. Its ambient, hurt and death sound hooks return TRICKSTER_
 * sounds from ModSounds. An extra appear sound is played once from the server side of the tick.
 */
package com.example.discai.entity;

import com.example.discai.ai.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Трикстер: смеётся, появляется и исчезает со своими звуками
public class TricksterEntity extends Monster {

    public TricksterEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from Monster.m_33035_ and sets three values, 30, 0.35 and 4. It returns the builder
     * unbuilt, so the caller finishes it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence when goals compete, so floating (0) beats chasing (2),
        // strolling (5) and looking (6).
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // The target selector picks the nearest player; the true flag requires the player to be
        // visible.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Звук появления в первый тик на сервере
        if (!this.m_9236_().f_46443_ && this.f_19797_ == 1) {
            this.m_5496_(ModSounds.TRICKSTER_APPEAR.get(), 1.0F, 1.0F);
        }
    }

    /**
     * This override and the two after it return the laugh, action and disappear sounds, so
     * changing what the mob sounds like means changing those ModSounds entries.
     */
    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.TRICKSTER_LAUGH.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.TRICKSTER_ACTION.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.TRICKSTER_DISAPPEAR.get();
    }
}
