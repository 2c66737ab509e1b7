/*
 * Sets up the discai mod for Forge while it loads. The constructor attaches every deferred
 * register, the common config spec, the network messages and a few game-bus handlers. The nested
 * subscriber classes finish the work at later lifecycle events. Two buses are involved: registry,
 * attribute, renderer and setup work goes on the mod bus, while commands and gameplay handlers go
 * on MinecraftForge.EVENT_BUS. Attributes and renderers can only be bound to entity types after
 * the deferred registers have created those types, and Forge fires registry events before those
 * later events.
 */
package com.example.discai;

import com.example.discai.ai.ModSounds;
import com.example.discai.block.ModBlocks;
import com.example.discai.block.entity.ModBlockEntities;
import com.example.discai.client.DVillagerRenderer;
import com.example.discai.client.FakePlayerRenderer;
import com.example.discai.client.FakeVillagerRenderer;
import com.example.discai.client.StructureBlockRenderer;
import com.example.discai.client.StructurePreviewRenderer;
import com.example.discai.client.renderer.BlackWatcherRenderer;
import com.example.discai.client.renderer.BolotnoeMobRenderer;
import com.example.discai.client.renderer.GiantAlexRenderer;
import com.example.discai.client.renderer.GiantFigureRenderer;
import com.example.discai.client.renderer.GiantSquidRenderer;
import com.example.discai.client.renderer.PhantomFaceRenderer;
import com.example.discai.client.renderer.SpiderRenderer;
import com.example.discai.client.renderer.TricksterRenderer;
import com.example.discai.commands.DVillagerCommand;
import com.example.discai.commands.FindBiomeCommand;
import com.example.discai.commands.HorrorTpCommand;
import com.example.discai.commands.MineshaftCommand;
import com.example.discai.commands.ReactorCommand;
import com.example.discai.commands.ResetSafeModeWarningCommand;
import com.example.discai.commands.TestHorrorSignCommand;
import com.example.discai.entity.BolotnoeMobEntity;
import com.example.discai.entity.DVillagerEntity;
import com.example.discai.entity.FakePlayerEntity;
import com.example.discai.entity.FakeVillagerEntity;
import com.example.discai.entity.GiantAlexEntity;
import com.example.discai.entity.GiantFigureEntity;
import com.example.discai.entity.GiantSquidEntity;
import com.example.discai.entity.HorrorEntity;
import com.example.discai.entity.HorrorEntityRenderer;
import com.example.discai.entity.ModEntities;
import com.example.discai.entity.SpiderEntity;
import com.example.discai.entity.TricksterEntity;
import com.example.discai.event.PortalFrameBreakHandler;
import com.example.discai.events.CaveEventManager;
import com.example.discai.events.HorrorToggleCommand;
import com.example.discai.events.PlayerTickHandler;
import com.example.discai.events.VillageInvasion;
import com.example.discai.handler.SummonBlockerHandler;
import com.example.discai.items.ModItems;
import com.example.discai.menu.ModMenus;
import com.example.discai.network.ModMessages;
import com.example.discai.screen.StructureScreen;
import com.example.discai.sound.SoundOnAttackHandler;
import com.example.discai.world.RandomDoorSpawner;
import com.example.discai.world.RedTorchPlacement;
import com.example.discai.world.TreeDistortion;
import com.example.discai.world.TunnelSpawner;
import com.example.discai.world.biome.ModBiomes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(DiscAIMod.MODID)
public class DiscAIMod {
    public static final String MODID = "discai";
    /**
     * Shared logger, named after the mod id, that other classes can reach statically.
     */
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    /**
     * Forge constructs this class once during mod loading, so everything here runs before any
     * registry or setup event fires.
     */
    public DiscAIMod() {
        System.out.println("[DEBUG] DiscAIMod constructor");
        // The mod bus carries registry and lifecycle events for this mod only, and the registers
        // below must be attached to it or their entries are never created.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registers the COMMON config spec, so its values are loaded on both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, com.example.discai.config.ModConfig.COMMON_SPEC);
        // Each register call must happen in the constructor, before Forge fires registry events; a
        // register attached later would miss them.
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModBiomes.BIOMES.register(modEventBus);
        // The creative tab register from ModCreativeTab is attached here rather than in that
        // class, so leaving this line out would drop the whole tab.
        ModCreativeTab.CREATIVE_TABS.register(modEventBus);
        // onAttributes is static and has no @SubscribeEvent, so it is subscribed by method
        // reference and the bus infers the event type from its parameter.
        modEventBus.addListener(DiscAIMod::onAttributes);
        ModMessages.register();
        // Registering the instance subscribes its non-static @SubscribeEvent methods, which is how
        // onCommands receives RegisterCommandsEvent.
        MinecraftForge.EVENT_BUS.register(this);
        // Registering a Class subscribes only its static @SubscribeEvent methods; these two
        // handlers listen from construction onward, unlike the handlers deferred to common setup.
        MinecraftForge.EVENT_BUS.register(PlayerTickHandler.class);
        MinecraftForge.EVENT_BUS.register(TunnelSpawner.class);
    }

    /**
     * Forge fires this whenever the server builds its command tree, for example on start and on
     * reload, so each register call must work again with a fresh dispatcher.
     */
    @SubscribeEvent
    public void onCommands(RegisterCommandsEvent event) {
        System.out.println("[DEBUG] RegisterCommandsEvent");
        HorrorToggleCommand.register(event.getDispatcher());
        HorrorTpCommand.register(event.getDispatcher());
        DVillagerCommand.register(event.getDispatcher());
        MineshaftCommand.register(event.getDispatcher());
        TestHorrorSignCommand.register(event.getDispatcher());
        ResetSafeModeWarningCommand.register(event.getDispatcher());
        FindBiomeCommand.register(event.getDispatcher());
        ReactorCommand.register(event.getDispatcher());
        System.out.println("[DiscAI] Команда /testhorrorsign зарегистрирована");
    }

    /**
     * Each put pairs a registered entity type with the result of the attribute builder from the
     * named class; a type missing here gets no attribute set from this method.
     */
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // RegistryObject.get() is safe here because entity types are already registered by the
        // time this event fires.
        event.put(ModEntities.HORROR_ENTITY.get(), HorrorEntity.createAttributes().m_22265_());
        event.put(ModEntities.FAKE_PLAYER.get(), FakePlayerEntity.createAttributes().m_22265_());
        event.put(ModEntities.FAKE_VILLAGER.get(), FakeVillagerEntity.createAttributes().m_22265_());
        event.put(ModEntities.D_VILLAGER.get(), DVillagerEntity.createAttributes().m_22265_());
        event.put(ModEntities.GIANT_FIGURE.get(), GiantFigureEntity.createAttributes().m_22265_());
        event.put(ModEntities.SPIDER.get(), SpiderEntity.createAttributes().m_22265_());
        event.put(ModEntities.GIANT_SQUID.get(), GiantSquidEntity.createAttributes().m_22265_());
        event.put(ModEntities.GIANT_ALEX.get(), GiantAlexEntity.createAttributes().m_22265_());
        event.put(ModEntities.TRICKSTER.get(), TricksterEntity.createAttributes().m_22265_());
        event.put(ModEntities.BOLOTNOE_MOB.get(), BolotnoeMobEntity.createAttributes().m_22265_());
        event.put(ModEntities.BLACK_WATCHER.get(), BolotnoeMobEntity.createAttributes().m_22265_());
    }

    /**
     * Dist.CLIENT keeps Forge from loading this class on a dedicated server, where the renderer
     * and screen classes it references do not exist.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.HORROR_ENTITY.get(), HorrorEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.FAKE_PLAYER.get(), FakePlayerRenderer::new);
            event.registerEntityRenderer(ModEntities.FAKE_VILLAGER.get(), FakeVillagerRenderer::new);
            event.registerEntityRenderer(ModEntities.D_VILLAGER.get(), DVillagerRenderer::new);
            event.registerEntityRenderer(ModEntities.SPIDER.get(), SpiderRenderer::new);
            event.registerEntityRenderer(ModEntities.GIANT_SQUID.get(), GiantSquidRenderer::new);
            event.registerEntityRenderer(ModEntities.GIANT_FIGURE.get(), GiantFigureRenderer::new);
            event.registerEntityRenderer(ModEntities.GIANT_ALEX.get(), GiantAlexRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.STRUCTURE_BE.get(), StructureBlockRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.STRUCTURE_BE.get(), StructurePreviewRenderer::new); // предпросмотр структуры
            event.registerEntityRenderer(ModEntities.TRICKSTER.get(), TricksterRenderer::new);
            event.registerEntityRenderer(ModEntities.BOLOTNOE_MOB.get(), BolotnoeMobRenderer::new);
            event.registerEntityRenderer(ModEntities.PHANTOM_FACE.get(), PhantomFaceRenderer::new);
            event.registerEntityRenderer(ModEntities.BLACK_WATCHER.get(), BlackWatcherRenderer::new);
        }
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Setup events run in parallel, so enqueueWork moves the binding of the structure menu
            // type to a StructureScreen factory onto the main thread.
            event.enqueueWork(() -> {
                MenuScreens.m_96206_(
                    ModMenus.STRUCTURE_MENU.get(),
                    (menu, inv, title) -> new StructureScreen(menu, inv, title)
                );
            });
        }
    }

    /**
     * Without a Dist value, this subscriber runs on both the client and the dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventSubscriber {
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            System.out.println("[DEBUG] FMLCommonSetupEvent");
            // Handlers registered inside this work item get no game events until common setup has
            // run on the main thread; each is registered by class, so only its static methods
            // subscribe.
            event.enqueueWork(() -> {
                System.out.println("[DEBUG] enqueueWork running");
                MinecraftForge.EVENT_BUS.register(CaveEventManager.class);
                MinecraftForge.EVENT_BUS.register(VillageInvasion.class);
                MinecraftForge.EVENT_BUS.register(RedTorchPlacement.class);
                MinecraftForge.EVENT_BUS.register(RandomDoorSpawner.class);
                MinecraftForge.EVENT_BUS.register(SoundOnAttackHandler.class);
                MinecraftForge.EVENT_BUS.register(TreeDistortion.class);
                MinecraftForge.EVENT_BUS.register(SummonBlockerHandler.class);
                MinecraftForge.EVENT_BUS.register(PortalFrameBreakHandler.class);
            });
        }
    }
}
