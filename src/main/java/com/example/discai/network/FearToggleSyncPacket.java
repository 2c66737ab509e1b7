/*
 * Carries a player UUID and an on/off flag from server to client. The handler finds that player in
 * the client level and stores the flag in the player's fear-toggle capability. Its layout and
 * threading follow FearSyncPacket, with a boolean in place of the float.
 */
package com.example.discai.network;

import com.example.discai.capability.FearToggleCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

// Сервер -> клиент: включён ли страх у игрока с этим UUID
public class FearToggleSyncPacket {
    private final UUID playerId;
    private final boolean enabled;

    public FearToggleSyncPacket(UUID playerId, boolean enabled) {
        this.playerId = playerId;
        this.enabled = enabled;
    }

    public FearToggleSyncPacket(FriendlyByteBuf buf) {
        // Reads the UUID and then the boolean, matching the order encode uses.
        this(buf.m_130259_(), buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(playerId);
        buf.writeBoolean(enabled);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the client main thread so the level lookup and capability write do not run
        // on the network thread.
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            Player player = mc.f_91073_ == null ? null : mc.f_91073_.m_46003_(playerId);
            // Skipped when the client has no level or no player with this UUID.
            if (player != null) player.getCapability(FearToggleCapability.FEAR_TOGGLE).ifPresent(cap -> cap.setFearEnabled(enabled));
        });
        ctx.get().setPacketHandled(true);
    }
}
