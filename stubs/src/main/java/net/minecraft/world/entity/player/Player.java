// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    public final Inventory f_36093_ = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu f_36096_;
    public boolean creative, spectator;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) { super(EntityType.f_20532_, level); this.profile = profile; uuid = profile.getId(); m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0); }
    public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D); }
    public Inventory m_150109_() { return f_36093_; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    public boolean m_36356_(ItemStack stack) { return f_36093_.m_36054_(stack); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? f_36093_.m_36056_() : f_36093_.f_35976_.get(0); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) f_36093_.f_35974_.set(f_36093_.f_35977_, stack); else f_36093_.f_35976_.set(0, stack); }
    protected float eyeHeight() { return 1.62F; }
    public int m_6078_() { return 10; }
    /**
     * Only sets the dead flag; Minecraft also drops the inventory and loot here.
     */
    public void m_6667_(DamageSource source) { f_20890_ = true; }
    public void m_8119_() { super.m_8119_(); cooldowns.m_41518_(); f_36093_.m_36068_(); }
}
