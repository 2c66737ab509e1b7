// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.f_121853_, 0.0F, profile); }
    /**
     * Asks the server-side player; Minecraft uses the client's player info entry.
     */
    public boolean m_5833_() { ServerPlayer sp = Minecraft.m_91087_().serverPlayer(); return sp != null && sp.m_5833_(); }
    public boolean m_7500_() { ServerPlayer sp = Minecraft.m_91087_().serverPlayer(); return sp != null && sp.m_7500_(); }
}
