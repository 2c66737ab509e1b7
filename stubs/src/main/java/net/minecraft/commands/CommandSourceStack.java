// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.HostOutput;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import java.util.function.Supplier;

public class CommandSourceStack {
    private static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    private final Entity entity;
    private final ServerLevel level;
    private final Vec3 position;
    private final int permission;
    private final String name;
    private final MinecraftServer server;
    public CommandSourceStack(Entity entity, ServerLevel level, Vec3 position, int permission, String name, MinecraftServer server) { this.entity = entity; this.level = level; this.position = position; this.permission = permission; this.name = name; this.server = server; }
    public Entity m_81373_() { return entity; }
    public ServerLevel m_81372_() { return level; }
    public Vec3 m_81371_() { return position; }
    public String m_81368_() { return name; }
    public boolean m_6761_(int level) { return permission >= level; }
    public ServerPlayer m_230896_() { return entity instanceof ServerPlayer p ? p : null; }
    public ServerPlayer m_81375_() throws CommandSyntaxException { if (entity instanceof ServerPlayer p) return p; throw ERROR_NOT_PLAYER.create(); }
    /**
     * The broadcast flag is ignored; when it is true, Minecraft also tells operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { tell(message.get()); }
    /**
     * Sent unstyled here; Minecraft colours failure messages red.
     */
    public void m_81352_(Component message) { tell(message); }
    private void tell(Component message) { if (entity instanceof ServerPlayer p) p.m_213846_(message); else HostOutput.line("chat", name + ": " + message.getString()); }
}
