package com.example.discai;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.HostOutput;

/** The game as the start runs it (one per test JVM), with the operator Dev logged in. */
public final class Game {
    public static MinecraftServer server() { return Main.start(); }
    public static ServerPlayer dev() { return server().m_6846_().m_11255_("Dev"); }
    public static void tick(int n) { Main.tick(n); }

    /** Runs a typed command as Dev and returns what was printed meanwhile. */
    public static List<String> run(String command) {
        int from = mark();
        Main.run(command);
        return since(from);
    }

    /**
     * Calling server() first makes sure the game runs before the output size is read; pass the
     * result to since() to get only the lines printed after it.
     */
    public static int mark() { server(); return HostOutput.LINES.size(); }
    /**
     * Copies under the list's lock, so the result stays fixed while the game keeps printing.
     */
    public static List<String> since(int from) { synchronized (HostOutput.LINES) { return List.copyOf(HostOutput.LINES.subList(from, HostOutput.LINES.size())); } }
}
