package com.example.discai.network;

import com.example.discai.block.entity.CustomStructureBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

// Клиент -> сервер: кнопка экрана блока структуры (имя, смещение, размер и действие)
public class StructureBlockPacket {
    /**
     * These codes travel as plain ints, so client and server must agree on them.
     */
    public static final int SAVE = 0, LOAD = 1, DETECT = 2;
    private final BlockPos pos;
    private final String name;
    private final BlockPos offset;
    private final BlockPos size;
    private final int action;

    public StructureBlockPacket(BlockPos pos, String name, BlockPos offset, BlockPos size, int action) {
        this.pos = pos;
        this.name = name;
        this.offset = offset;
        this.size = size;
        this.action = action;
    }

    public StructureBlockPacket(FriendlyByteBuf buf) {
        // The read order must match encode exactly: pos, name, offset, size, then action.
        this(buf.m_130135_(), buf.m_130277_(), buf.m_130135_(), buf.m_130135_(), buf.m_130242_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130070_(name);
        buf.m_130064_(offset);
        buf.m_130064_(size);
        buf.m_130130_(action);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Runs on the server main thread, not the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // No sender means the packet did not come from a player. Senders failing the level-2
            // check change nothing.
            if (player == null || !player.m_20310_(2)) return;
            ServerLevel level = player.m_284548_();
            // Positions that don't hold this block entity are ignored.
            if (!(level.m_7702_(pos) instanceof CustomStructureBlockEntity be)) return;
            // The fields are set before the action so that save, load and detect use the new
            // values. An unknown action still stores them.
            be.setStructureName(name);
            be.setOffset(offset);
            be.setSize(size);
            switch (action) {
                case SAVE -> be.saveStructure(level);
                case LOAD -> be.loadStructure(level);
                case DETECT -> be.detectSize(level);
            }
        });
        // Marked handled straight away, outside the queued work.
        ctx.get().setPacketHandled(true);
    }
}
