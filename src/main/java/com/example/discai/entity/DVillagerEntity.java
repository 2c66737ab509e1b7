/*
 * Villager-looking monster that walks, looks at players and can melee, but has no goal that picks
 * a target. Only when setForcedAggressive(true) is set does each server tick search the level's
 * players for one whose name equals targetName and make it the target. Both fields are written to
 * entity NBT, so a forced D-Villager stays forced after reloading.
 */
package com.example.discai.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// D-Villager: мирный, пока /dvillager aggressive не натравит его на игрока targetName
public class DVillagerEntity extends Monster {
    /**
     * The name is compared exactly against each player's display name in the tick.
     */
    private String targetName = "";
    private boolean forcedAggressive = false;

    public DVillagerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the shared monster attributes and overrides three of them.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 5.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        // 0.6 is a slower walking speed than the fake player's 0.8.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Returns unless the level flag f_46443_ is false and aggression is forced.
        if (this.m_9236_().f_46443_ || !forcedAggressive) return;
        // Цель — игрок с именем targetName
        for (Player player : this.m_9236_().m_6907_()) {
            if (player.m_7755_().getString().equals(targetName)) {
                // Setting the target again every tick takes the player back even after the target
                // was lost.
                this.m_6710_(player);
            }
        }
    }

    public String getTargetName() { return targetName; }
    public void setTargetName(String name) { this.targetName = name; }

    public void setForcedAggressive(boolean aggressive) {
        this.forcedAggressive = aggressive;
        // Turning aggression off also clears the target, while turning it on waits for the next
        // tick to pick one.
        if (!aggressive) this.m_6710_(null);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("TargetName", targetName);
        // Saved next to TargetName so that both read back together in the method below.
        tag.m_128379_("ForcedAggressive", forcedAggressive);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        targetName = tag.m_128461_("TargetName");
        forcedAggressive = tag.m_128471_("ForcedAggressive");
    }
}
