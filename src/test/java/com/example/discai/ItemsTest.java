package com.example.discai;

import static com.example.discai.items.ModItems.*;
import static net.minecraft.world.item.CreativeModeTabs.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import com.example.discai.block.ModBlocks;
import com.example.discai.capability.FearCapability;
import com.example.discai.entity.*;
import com.example.discai.item.PlayerTotemItem;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Each test works at its own x (3000, 3100, … 3500), so blocks and entities from one test stay out
 * of another's search radius.
 */
class ItemsTest {
    static final net.minecraft.world.InteractionHand H = net.minecraft.world.InteractionHand.MAIN_HAND;

    @BeforeAll static void start() { Game.server(); }

    /**
     * Puts Dev at block (x, 64, 0) in survival with the totem entry reset, an empty inventory, and
     * only held in the main hand.
     */
    static ServerPlayer at(int x, ItemStack held) {
        ServerPlayer dev = Game.dev();
        dev.m_8999_(Game.server().m_129783_(), x + 0.5, 64, 0.5, 0, 0);
        dev.creative = false;
        dev.m_36335_().m_41524_(PLAYER_TOTEM.get(), 1);
        Game.tick(1);
        dev.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
        dev.m_21008_(H, held);
        return dev;
    }

    static boolean air(int x, int y, int z) { return Game.server().m_129783_().m_46859_(new BlockPos(x, y, z)); }
    static float fear(ServerPlayer p) { return p.getCapability(FearCapability.FEAR).map(f -> f.getFear()).orElse(-1F); }
    static ItemStack totem(String name) { return new ItemStack(PLAYER_TOTEM.get()).m_41714_(Component.m_237113_(name)); }
    static <T extends Entity> List<T> near(Class<T> type, Entity p, double r) { return p.m_9236_().m_45976_(type, p.m_20191_().m_82400_(r)); }
    static List<Item> tab(ResourceLocation id) { return BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(id).items().stream().map(ItemStack::m_41720_).toList(); }

    @Test
    void jukeboxPlaysDiscScaresNearbyAndGivesItBack() {
        // Other stands 20 blocks east of the jukebox column; it still gets the horror message but
        // a smaller fear gain.
        ServerPlayer dev = at(3000, new ItemStack(DISC_11_01.get())), other = new ServerPlayer(Game.server(), dev.m_284548_(), new GameProfile(UUID.randomUUID(), "Other"));
        BlockPos pos = new BlockPos(3000, 64, 2);
        dev.m_9236_().m_46597_(pos, ModBlocks.CUSTOM_JUKEBOX.get().m_49966_());
        other.m_6034_(3020, 64, 0);
        dev.m_284548_().addPlayer(other);
        try {
            for (ServerPlayer p : List.of(dev, other)) p.getCapability(FearCapability.FEAR).ifPresent(f -> f.setFear(0));
            int from = Game.mark();
            dev.f_8941_.useItemOn(pos, Direction.UP, H);
            assertTrue(Game.since(from).containsAll(List.of("[sound] discai:disc_11_01 @ 3000.5 64.5 2.5", "[chat] Dev: §6Now Playing§r: §cdisc_11_01§k", "[chat] Other: §cStrange music evokes horror...")));
            assertTrue(dev.m_21120_(H).m_41619_() && dev.m_21023_(MobEffects.f_216964_));
            // Fear starts at 0 for both: the one who inserts gets 30, Other at 20 blocks gets 10.
            assertEquals(30, fear(dev), 0.01);
            assertEquals(10, fear(other), 0.01);
            dev.m_9236_().m_46597_(pos.m_7494_(), ModBlocks.CUSTOM_JUKEBOX.get().m_49966_());
            // The disc has left the hand, so an empty-handed click on a second, empty jukebox
            // passes.
            assertEquals(InteractionResult.PASS, dev.f_8941_.useItemOn(pos.m_7494_(), Direction.UP, H));
            from = Game.mark();
            // Clicking the playing jukebox stops the sound for Dev and hands the disc back.
            dev.f_8941_.useItemOn(pos, Direction.UP, H);
            assertTrue(Game.since(from).contains("[packet] Dev: ClientboundStopSoundPacket"));
            assertEquals(DISC_11_01.get(), dev.m_21120_(H).m_41720_());
            dev.f_8941_.useItemOn(pos, Direction.UP, H);
            // Breaking a jukebox that holds a disc also returns the disc to the hand.
            dev.f_8941_.destroyBlock(pos);
            assertEquals(DISC_11_01.get(), dev.m_21120_(H).m_41720_());
        } finally {
            // Other is removed even on failure, or later tests would see a second player.
            dev.m_284548_().removePlayer(other);
        }
    }

    @Test
    void jukeboxKeepsDiscInCreativeAndBringsHorrorOnlyWhenNoneIsNear() {
        ServerPlayer dev = at(3100, new ItemStack(DISC_11_01.get()));
        BlockPos pos = new BlockPos(3100, 64, 2);
        dev.m_9236_().m_46597_(pos, ModBlocks.CUSTOM_JUKEBOX.get().m_49966_());
        dev.creative = true;
        HorrorEntity near = ModEntities.HORROR_ENTITY.get().m_20615_(dev.m_9236_());
        near.m_6034_(3105, 64, 2);
        dev.m_9236_().m_7967_(near);
        try {
            // For the first 30 rounds the placed horror within 12 blocks must stay the only one.
            // It is removed at round 30, and rounds then go on until a new one appears, at most
            // 90.
            for (int i = 0; i < 90 && (i <= 30 || near(HorrorEntity.class, dev, 12).isEmpty()); i++) {
                if (i == 30) near.m_146870_();
                dev.f_8941_.useItemOn(pos, Direction.UP, H);
                dev.f_8941_.useItemOn(pos, Direction.UP, H);
                if (i < 30) assertEquals(List.of(near), near(HorrorEntity.class, dev, 12));
            }
            // The new horror spawns at a fixed block, six blocks from the jukebox on Dev's other
            // side.
            assertEquals(new BlockPos(3100, 64, -4), near(HorrorEntity.class, dev, 12).get(0).m_20183_());
            // In creative the disc stays in hand after all those inserts.
            assertEquals(DISC_11_01.get(), dev.m_21120_(H).m_41720_());
        } finally {
            dev.creative = false;
            near(HorrorEntity.class, dev, 12).forEach(Entity::m_146870_);
        }
    }

    @Test
    void creativeTabsListTheItemsAndSpawnEggPlacesBolotnoeMob() {
        // The mod's own tab must list exactly these, in this order; the vanilla tabs need only
        // contain theirs.
        assertEquals(List.of(BOLOTNOE_MOB_SPAWN_EGG.get(), DISC_11_01.get(), REACTOR_ITEM.get(), D_VILLAGER_TOTEM.get(), PLAYER_TOTEM.get(), PUZZLE.get(),
                STRUCTURE_BLOCK.get(), CUSTOM_JUKEBOX.get()), tab(new ResourceLocation("discai", "discai_tab")));
        Map.of(f_256731_, List.of(BOLOTNOE_MOB_SPAWN_EGG.get()), f_256869_, List.of(DISC_11_01.get()), f_256791_, List.of(CUSTOM_JUKEBOX.get(), REACTOR_ITEM.get()),
                f_256797_, List.of(D_VILLAGER_TOTEM.get(), PLAYER_TOTEM.get()), f_256837_, List.of(PUZZLE.get(), STRUCTURE_BLOCK.get())).forEach((k, v) -> assertTrue(tab(k.m_135782_()).containsAll(v)));
        ServerPlayer dev = at(3200, new ItemStack(BOLOTNOE_MOB_SPAWN_EGG.get()));
        dev.f_8941_.useItemOn(new BlockPos(3200, 63, 3), Direction.UP, H);
        List<BolotnoeMobEntity> mobs = near(BolotnoeMobEntity.class, dev, 8);
        assertEquals(new BlockPos(3200, 64, 3), mobs.get(0).m_20183_());
        mobs.forEach(Entity::m_146870_);
    }

    @Test
    void totemNameAndTooltipShowPlayerAndAbility() {
        Item item = PLAYER_TOTEM.get();
        List<Component> tip = new ArrayList<>();
        // Both tooltips go into one list; only the first three lines, from the named totem, are
        // checked.
        item.m_7373_(totem("Notch [boom]"), null, tip, TooltipFlag.f_256752_);
        item.m_7373_(totem("no name! [y]"), null, tip, TooltipFlag.f_256752_);
        assertEquals(List.of("§7Player: §fNotch", "§7Ability: §eboom", "§7Rename in §eanvil§7, to set the player"), tip.stream().limit(3).map(Component::getString).toList());
        // A name of the form "player [ability]" is split into both parts; the second name gives
        // only the plain title.
        assertEquals("§6Totem §7- §fNotch §7[boom]", item.m_7626_(totem("Notch [boom]")).getString());
        assertEquals("§6Mysterious totem", item.m_7626_(totem("no name! [y]")).getString());
    }

    @Test
    void totemBoomExplodesAndCoolsDown() {
        ServerPlayer dev = at(3300, totem("Notch [boom]"));
        int from = Game.mark();
        assertEquals(InteractionResult.SUCCESS, dev.f_8941_.useItem(H));
        // Power 3.0 at Dev's feet: the crater reaches y 62 but not y 59.
        assertTrue(Game.since(from).contains("[explosion] 3.0 @ 3300.5 64.0 0.5"));
        assertTrue(air(3300, 63, 0) && air(3301, 62, 1));
        assertFalse(air(3300, 59, 0));
        // Right after a use the totem is cooling down, so a second use passes.
        assertEquals(InteractionResult.PASS, dev.f_8941_.useItem(H));
        // The cooldown is exactly 100 ticks: still set after 99, cleared after the 100th.
        Game.tick(99);
        assertTrue(dev.m_36335_().m_41519_(PLAYER_TOTEM.get()));
        Game.tick(1);
        assertFalse(dev.m_36335_().m_41519_(PLAYER_TOTEM.get()));
    }

    @Test
    void totemFlameWaterLavaTunnelFlyAndNone() {
        ServerPlayer dev = at(3400, totem("Notch [flame]"));
        dev.f_8941_.useItem(H);
        // Flame spawns five small fireballs within 4 blocks; they are removed before the fluid
        // checks.
        assertEquals(5, near(SmallFireball.class, dev, 4).size());
        near(SmallFireball.class, dev, 4).forEach(Entity::m_146870_);
        // in is 4 blocks east of Dev and out is 7: only in changes, water to air and lava to
        // another block.
        BlockPos in = new BlockPos(3404, 63, 0), out = new BlockPos(3407, 63, 0);
        for (Block fluid : List.of(Blocks.f_49990_, Blocks.f_49991_)) {
            dev.m_9236_().m_46597_(in, fluid.m_49966_());
            dev.m_9236_().m_46597_(out, fluid.m_49966_());
            // at() runs after the fluid is set and returns the same Dev, so dev below still refers
            // to it.
            at(3400, totem(fluid == Blocks.f_49990_ ? "Notch [water]" : "Notch [lava]")).f_8941_.useItem(H);
            assertEquals(fluid == Blocks.f_49990_ ? Blocks.f_50016_ : Blocks.f_50080_, dev.m_9236_().m_8055_(in).m_60734_());
            assertEquals(fluid, dev.m_9236_().m_8055_(out).m_60734_());
        }
        at(3400, totem("Notch [tunnel]")).f_8941_.useItem(H);
        // The tunnel is cut toward +z. Each check pairs a cleared block with one just past an
        // edge: y 61, z 13, x 3403.
        assertTrue(air(3398, 62, 1) && air(3402, 63, 12));
        assertFalse(air(3400, 61, 5) || air(3400, 63, 13) || air(3403, 63, 5));
        at(3400, totem("Notch [fly]"));
        // Holding the fly totem gives the effect; after a swap to a plain "Notch" totem it is gone
        // within 12 ticks.
        Game.tick(1);
        assertTrue(dev.m_21023_(MobEffects.f_19620_));
        dev.m_21008_(H, totem("Notch"));
        Game.tick(12);
        assertFalse(dev.m_21023_(MobEffects.f_19620_));
        // A totem with no [ability] does nothing and starts no cooldown.
        assertEquals(InteractionResult.PASS, dev.f_8941_.useItem(H));
        assertFalse(dev.m_36335_().m_41519_(PLAYER_TOTEM.get()));
    }

    @Test
    void totemSendsTwoHundredTntToNearestVillagerOrForward() throws InterruptedException {
        // The villager is 60 blocks east. Round one aims the TNT at it (+x); round two runs after
        // it is removed and aims forward (+z).
        Villager villager = new Villager(EntityType.f_20492_, Game.server().m_129783_());
        villager.m_6034_(3560.5, 64, 0.5);
        villager.m_9236_().m_7967_(villager);
        for (String said : List.of("TNT fly to village!", "ТНТ fly forward!")) {
            ServerPlayer dev = at(3500, totem("Notch [1000tnt]"));
            int from = Game.mark();
            dev.f_8941_.useItem(H);
            assertTrue(Game.since(from).contains("[chat] Dev: §a[DiscAI] " + said));
            // The TNT arrives after wall-clock time rather than ticks, hence the sleep before the
            // tick that collects it.
            Thread.sleep(1500);
            Game.tick(1);
            List<PrimedTnt> tnt = near(PrimedTnt.class, dev, 12);
            // The name says 1000tnt, yet 200 primed TNT are expected within 12 blocks.
            assertEquals(200, tnt.size());
            assertTrue(tnt.stream().allMatch(t -> villager.m_213877_() ? t.m_20184_().f_82481_ > 0 : t.m_20184_().f_82479_ > 0));
            tnt.forEach(Entity::m_146870_);
            villager.m_146870_();
        }
    }

    @Test
    void totemRendererKeepsDefaultTextureWhenSkinFetchFails() throws InterruptedException {
        ItemStack stack = totem("Notch [fly]");
        List<IClientItemExtensions> ext = new ArrayList<>();
        stack.m_41720_().initializeClient(ext::add);
        List<String> asked = new ArrayList<>();
        // Two render passes a second apart: neither may pick up a skin, and each asks for the
        // default texture.
        for (int i = 0; i < 2; i++) {
            ext.get(0).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), t -> { asked.add(t.toString()); return new VertexConsumer() {}; }, 0, 0);
            Thread.sleep(1000);
            Game.tick(1);
        }
        assertEquals(Collections.nCopies(2, "entity_cutout_no_cull discai:textures/item/player_totem.png"), asked);
        // The stack's texture also stays the default after the failed fetch.
        assertEquals(new ResourceLocation("discai", "textures/item/player_totem.png"), PlayerTotemItem.getTotemTexture(stack));
    }
}
