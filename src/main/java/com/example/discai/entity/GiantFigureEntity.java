/*
 * Large monster whose only goal is to look at players up to 64 blocks away; it has no movement or
 * attack goal. On each server tick it passes every ServerPlayer in a 64-block box around it to
 * EntityBehavior.tick together with itself.
 */
package com.example.discai.entity;

import com.example.discai.ai.EntityBehavior;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Гигантская фигура: стоит вдали, смотрит и исчезает, когда на неё смотрят
public class GiantFigureEntity extends Monster {

    public GiantFigureEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 10.0D);
    }

    @Override
    protected void m_8099_() {
        // This is the only goal, so the figure stands still and only turns its gaze.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 64.0F));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Returns when the level flag f_46443_ is true, so the player loop never runs on that
        // side.
        if (this.m_9236_().f_46443_) return;
        // The box is inflated by 64 on every side, so it is a cube, and players near its corners
        // can be about 110 blocks away.
        for (ServerPlayer player : this.m_9236_().m_45976_(ServerPlayer.class, this.m_20191_().m_82400_(64.0D))) {
            // Checked before each player, so the loop ends early once an earlier
            // EntityBehavior.tick call has made m_213877_ true.
            if (this.m_213877_()) return;
            EntityBehavior.tick(player, this);
        }
    }
}
