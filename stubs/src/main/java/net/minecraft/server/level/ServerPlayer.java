// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.HostOutput;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    public int opLevel;
    private int containerCounter;
    private BlockPos respawnPosition;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, level.m_220360_(), 0, profile); f_8924_ = server; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    /**
     * Reads the opLevel field; Minecraft asks the server for the profile's permission level.
     */
    public boolean m_20310_(int level) { return opLevel >= level; }
    /**
     * Prints the message to output instead of sending a chat packet to the client.
     */
    public void m_213846_(Component message) { HostOutput.line("chat", m_7755_().getString() + ": " + message.getString()); }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, m_284548_(), m_20182_(), opLevel, m_7755_().getString(), f_8924_); }
    public BlockPos m_8961_() { return respawnPosition; }
    /**
     * Stores only the position; the dimension, angle and forced flag are dropped, unlike
     * Minecraft, which keeps them.
     */
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean message) { respawnPosition = pos; }
    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) { ServerLevel from = m_284548_(); Entity e = teleporter.placeEntity(this, from, dest, m_146908_(), portal -> this); moveToLevel(from, dest); return e; }
    public void m_8999_(ServerLevel dest, double x, double y, double z, float yRot, float xRot) { ServerLevel from = m_284548_(); m_7678_(x, y, z, yRot, xRot); moveToLevel(from, dest); }
    private void moveToLevel(ServerLevel from, ServerLevel dest) {
        if (from == dest) return;
        from.removePlayer(this); m_284535_(dest); dest.addPlayer(this);
        if (Minecraft.m_91087_() != null) Minecraft.m_91087_().onPlayerChangedDimension(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), dest.m_46472_()));
    }
}
