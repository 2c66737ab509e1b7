/*
 * A message with no payload. The client handler plays the SCARE sound on the local player on the
 * main thread, and does nothing when there is no local player yet.
 */
package com.example.discai.network;

import com.example.discai.ai.ModSounds;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraftforge.network.NetworkEvent;

// Сервер -> клиент: испуг, звук SCARE у игрока
public class ScarePacket {

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // The null check covers packets that arrive before the local player exists.
            if (mc.f_91074_ != null) mc.f_91074_.m_5496_(ModSounds.SCARE.get(), 1.0F, 1.0F);
        });
        ctx.get().setPacketHandled(true);
    }
}
