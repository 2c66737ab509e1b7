// Stand-in for Forge 47.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> new PacketTarget(NetworkDirection.PLAY_TO_CLIENT, p));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> new PacketTarget(NetworkDirection.PLAY_TO_CLIENT, null));
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(v -> new PacketTarget(NetworkDirection.PLAY_TO_SERVER, null));
    private final Function<T, PacketTarget> targets;
    private PacketDistributor(Function<T, PacketTarget> targets) { this.targets = targets; }
    public PacketTarget with(Supplier<T> input) { return targets.apply(input.get()); }
    public PacketTarget noArg() { return targets.apply(null); }

    public record PacketTarget(NetworkDirection direction, ServerPlayer player) {}
}
