/*
 * Owns the mod's SimpleChannel and the three send helpers the rest of the mod uses. register()
 * must run once before any message is sent. Ids 0 to 3 bind each packet class to its wire id, and
 * each class gets its own encoder, decoder and handler.
 */
package com.example.discai.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

// Сетевой канал мода
public class ModMessages {
    private static final String PROTOCOL = "1";
    /**
     * Client and server connect only when both report the same PROTOCOL string; change it whenever
     * any packet's layout or id changes.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("discai", "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        // The ids must be the same on both sides; reordering or reusing one makes the other side
        // decode the wrong class.
        CHANNEL.registerMessage(0, FearSyncPacket.class, FearSyncPacket::encode, FearSyncPacket::new, FearSyncPacket::handle);
        CHANNEL.registerMessage(1, FearToggleSyncPacket.class, FearToggleSyncPacket::encode, FearToggleSyncPacket::new, FearToggleSyncPacket::handle);
        // ScarePacket has no fields, so its encoder writes nothing and its decoder ignores the
        // buffer.
        CHANNEL.registerMessage(2, ScarePacket.class, (msg, buf) -> {}, buf -> new ScarePacket(), ScarePacket::handle);
        CHANNEL.registerMessage(3, StructureBlockPacket.class, StructureBlockPacket::encode, StructureBlockPacket::new, StructureBlockPacket::handle);
    }

    public static void sendToAllClients(Object msg) {
        // Sends to every connected client, for example so everyone sees another player's fear
        // level.
        CHANNEL.send(PacketDistributor.ALL.noArg(), msg);
    }

    public static void sendToPlayer(ServerPlayer player, Object msg) {
        // Delivers only to the given player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    public static void sendToServer(Object msg) {
        // Client to server; StructureScreen uses it for StructureBlockPacket.
        CHANNEL.sendToServer(msg);
    }
}
