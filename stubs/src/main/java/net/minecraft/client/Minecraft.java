// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    private static final NamedGuiOverlay PLAYER_HEALTH = new NamedGuiOverlay(new ResourceLocation("minecraft", "player_health"));
    private final MinecraftServer server;
    private final Window window = new Window(854, 480);
    private final TextureManager textureManager = new TextureManager();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public GuiGraphics frame;
    private UUID playerId;

    public Minecraft(MinecraftServer server) { this.server = server; instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    public TextureManager m_91097_() { return textureManager; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }
    public EntityModelSet m_167973_() { return entityModels; }
    public void execute(Runnable task) { if (Thread.currentThread() == thread) task.run(); else tasks.add(task); }
    public ServerPlayer serverPlayer() { return playerId == null ? null : server.m_6846_().m_11259_(playerId); }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public void joinPlayer(ServerPlayer player) {
        playerId = player.m_20148_();
        f_91073_ = new ClientLevel(this, (ServerLevel) player.m_9236_());
        f_91074_ = new LocalPlayer(this, f_91073_, new GameProfile(playerId, player.m_7755_().getString()));
        f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        f_91073_.m_104627_(f_91074_.m_19879_(), f_91074_);
    }

    public void onPlayerChangedDimension(ServerPlayer player) {
        if (f_91074_ == null || !player.m_20148_().equals(playerId)) return;
        f_91073_.removeEntityInternal(f_91074_);
        f_91073_ = new ClientLevel(this, (ServerLevel) player.m_9236_());
        f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        f_91073_.m_104627_(f_91074_.m_19879_(), f_91074_);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ServerPlayer sp = serverPlayer();
        if (sp != null && f_91074_ != null) f_91074_.m_6034_(sp.m_20185_(), sp.m_20186_(), sp.m_20189_());
        // Forge posts player tick events from the player's own tick; this stub posts them around
        // the level tick instead.
        if (f_91074_ != null) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
        if (f_91073_ != null) f_91073_.tick();
        if (f_91074_ != null) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void render() {
        GuiGraphics graphics = frame = new GuiGraphics();
        // Only one overlay event is posted here, a Post for player_health with no Pre; Forge posts
        // Pre and Post for every overlay in turn.
        if (f_91074_ != null) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, PLAYER_HEALTH));
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0);
    }
}
