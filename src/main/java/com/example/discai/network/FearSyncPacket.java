/*
 * Carries a player UUID and a fear float from server to client. On arrival the client looks that
 * player up in its current level and writes the value into the player's fear capability. The
 * buffer-reading constructor and encode must use the same field order.
 */
package com.example.discai.network;

import com.example.discai.capability.FearCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

// Сервер -> клиент: страх игрока с этим UUID (его рисует FearOverlay)
public class FearSyncPacket {
    private final UUID playerId;
    private final float fear;

    public FearSyncPacket(UUID playerId, float fear) {
        this.playerId = playerId;
        this.fear = fear;
    }

    public FearSyncPacket(FriendlyByteBuf buf) {
        // Reads the UUID and then the float, the same order encode writes them.
        this(buf.m_130259_(), buf.readFloat());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(playerId);
        buf.writeFloat(fear);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Work is queued on the client main thread, because the level and entities must not be
        // touched from the network thread.
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            Player player = mc.f_91073_ == null ? null : mc.f_91073_.m_46003_(playerId);
            // The value is dropped when no level is loaded or that UUID is not a player in it.
            if (player != null) player.getCapability(FearCapability.FEAR).ifPresent(cap -> cap.setFear(fear));
        });
        // The packet is marked handled straight away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
