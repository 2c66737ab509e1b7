// Stand-in for Minecraft 1.20.1, not the real class.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
