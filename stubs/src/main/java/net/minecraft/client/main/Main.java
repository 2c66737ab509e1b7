// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.main;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.HostOutput;
import net.minecraftforge.fml.ModLoader;

public class Main {
    private static final String END = new String("end of input");
    private static MinecraftServer server;
    private static Minecraft client;

    /**
     * Unlike Minecraft's client entry point, which parses launch options and opens a window, this
     * runs a headless loop. Each stdin line runs as a command, one tick runs every 50 ms, and the
     * program exits 20 ticks after input ends.
     */
    public static void main(String[] args) throws InterruptedException {
        start();
        LinkedBlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (IOException ignored) {}
            input.add(END);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        for (int left = -1; left != 0; left = left > 0 ? left - 1 : left) {
            for (String line; (line = input.poll()) != null; ) if (line == END) left = 20; else if (!line.isBlank()) run(line.strip());
            tick(1);
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
        System.exit(0);
    }

    public static synchronized MinecraftServer start() {
        if (server != null) return server;
        ModLoader.loadMods();
        server = new MinecraftServer(0L);
        client = new Minecraft(server);
        server.m_6846_().login("Dev", 4);
        HostOutput.line("game", "Dev joined the game");
        return server;
    }

    public static void tick(int n) {
        start();
        for (int i = 0; i < n; i++) { server.tickServer(); client.tick(); client.render(); }
    }

    public static void run(String command) {
        start();
        server.m_129892_().m_230957_(server.m_6846_().m_11255_("Dev").m_20203_(), command);
    }
}
