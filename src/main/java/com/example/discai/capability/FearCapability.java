/*
 * Keeps a per-player fear value in the range 0 to 100, saves it to NBT through Provider and pushes
 * it to clients with FearSyncPacket. setFear and addFear send a packet at once on any change, but
 * only when a player is set and player.m_9236_().f_46443_ is false. tick applies the configured
 * decay and a throttled resync on the same condition. Until setPlayer is called, tick returns
 * early and setFear sends nothing. Provider owns one Fear instance and hands it out only for the
 * FEAR capability.
 */
package com.example.discai.capability;

import com.example.discai.config.ModConfig;
import com.example.discai.network.FearSyncPacket;
import com.example.discai.network.ModMessages;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FearCapability {
    /**
     * Resolved from its generic type; FearToggleCapability.register registers IFear.
     */
    public static final Capability<IFear> FEAR = CapabilityManager.get(new CapabilityToken<>() {});

    public interface IFear {
        float getFear();
        void setFear(float fear);
        void addFear(float amount);
        void tick();
        void setPlayer(Player player);
    }

    public static class Fear implements IFear {
        /**
         * setFear keeps this within 0..100, and tick's decay floors it at 0.
         */
        private float fear = 0.0f;
        private Player player;
        /**
         * Counts ticks until the next sync check; SYNC_INTERVAL is 20, so sends happen at most
         * once every 21 ticks.
         */
        private int syncCooldown = 0;
        private static final int SYNC_INTERVAL = 20;
        /**
         * -1 marks "never sent" or "resend forced"; fear is never negative, so the sentinel cannot
         * equal a real value.
         */
        private float lastSyncedFear = -1.0f;

        @Override
        public void setPlayer(Player player) {
            this.player = player;
        }

        @Override
        public float getFear() {
            return fear;
        }

        @Override
        public void setFear(float value) {
            // Clamps the input, for example 120 becomes 100 and -5 becomes 0.
            float newValue = Math.min(100.0F, Math.max(0.0F, value));
            // An unchanged value sends no packet, so repeated sets of the same number cost
            // nothing.
            if (this.fear != newValue) {
                this.fear = newValue;
                // This path leaves lastSyncedFear alone, so tick may send the same value again
                // later.
                if (player != null && !player.m_9236_().f_46443_) {
                    ModMessages.sendToAllClients(new FearSyncPacket(player.m_20148_(), this.fear));
                }
            }
        }

        @Override
        public void addFear(float amount) {
            // Goes through setFear, so clamping and broadcasting apply, for example 98 plus 5
            // stores 100.
            setFear(this.fear + amount);
        }

        @Override
        public void tick() {
            if (player == null) return;

            // Страх спадает со временем (если включено в конфиге)
            if (!player.m_9236_().f_46443_ && this.fear > 0) {
                // The rate is read from the config on every tick and subtracted once per call.
                float decayRate = ModConfig.COMMON.fearDecayRate.get().floatValue();
                if (decayRate > 0) {
                    float newFear = this.fear - decayRate;
                    if (newFear < 0) newFear = 0;
                    // A drop of 0.01 or more forces the next eligible sync. For example, fear
                    // 0.005 with rate 1 becomes 0 without forcing one.
                    if (Math.abs(this.fear - newFear) >= 0.01f) {
                        lastSyncedFear = -1; // Принудительная синхронизация при изменении
                    }
                    // Writes the field directly instead of calling setFear, so decay never sends
                    // an immediate packet.
                    this.fear = newFear;
                }
            }

            // Синхронизация с клиентом при значительном изменении
            if (!player.m_9236_().f_46443_) {
                // When the cooldown has run out, a packet goes out if fear moved by at least 0.5
                // or a resend was forced. Otherwise the cooldown stays at 0 and this is checked
                // again every tick.
                if (syncCooldown <= 0) {
                    if (Math.abs(this.fear - lastSyncedFear) >= 0.5f || lastSyncedFear == -1) {
                        ModMessages.sendToAllClients(new FearSyncPacket(player.m_20148_(), this.fear));
                        lastSyncedFear = this.fear;
                        syncCooldown = SYNC_INTERVAL;
                    }
                } else {
                    syncCooldown--;
                }
            }
        }
    }

    /**
     * Attached to each player by FearToggleCapability.Attach; it serves the one Fear instance and
     * saves it to NBT.
     */
    public static class Provider implements ICapabilitySerializable<CompoundTag> {
        private final IFear instance = new Fear();
        /**
         * The single LazyOptional is reused and cast to the caller's type, but only for FEAR.
         */
        private final LazyOptional<IFear> lazy = LazyOptional.of(() -> instance);

        @Override
        public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            return cap == FEAR ? lazy.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128350_("fear", instance.getFear());
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            // Goes through setFear, so loaded values are clamped, and a packet is sent only if
            // setPlayer was already called on this instance.
            instance.setFear(nbt.m_128457_("fear"));
        }
    }
}
