// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.HostOutput;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    public final List<Packet<?>> sent = new ArrayList<>();
    public ServerGamePacketListenerImpl(ServerPlayer player) { f_9743_ = player; }
    /**
     * Stores and logs the packet; nothing is sent over a network.
     */
    public void m_9829_(Packet<?> packet) { sent.add(packet); HostOutput.line("packet", f_9743_.m_7755_().getString() + ": " + packet.getClass().getSimpleName()); }
}
