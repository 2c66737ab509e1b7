/*
 * Implements a totem item whose behaviour comes entirely from its custom name: getPlayerName
 * extracts a player name after stripping bracketed tags, and getAbility picks an ability from a
 * bracketed tag. The use handler runs the chosen ability and sets a per-ability delay through
 * m_41524_. The per-tick handler keeps a short effect on the holder for fly and periodically
 * echoes the name and ability in chat. Display name, tooltip and texture lookup all reuse the same
 * two parsers, and the texture falls back to a bundled default until MojangSkinFetcher has a
 * cached skin.
 */
package com.example.discai.item;

import com.example.discai.client.renderer.PlayerTotemItemRenderer;
import com.example.discai.util.MojangSkinFetcher;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

public class PlayerTotemItem extends Item {
    /**
     * Returned by getTotemTexture whenever the name yields no valid player or that player's skin
     * is not cached yet.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("discai", "textures/item/player_totem.png");

    public PlayerTotemItem(Properties props) {
        super(props);
        System.out.println("[DiscAI] PlayerTotemItem downloaded!");
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // The effect lasts only 10 and is re-applied on every tick while the totem is the selected
        // item, so it ends shortly after the player switches away. f_19789_ is zeroed on each of
        // those ticks as well.
        if (!level.f_46443_ && entity instanceof Player player) {
            if (selected) {
                String ability = getAbility(stack);
                if (ability.equals("fly")) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 10, 0, false, false, true));
                    player.f_19789_ = 0.0F;
                }
            }
        }
        if (selected && level.f_46443_ && entity instanceof Player clientPlayer) {
            // Throttles the chat echo to ticks where f_19797_ is a multiple of 100 (0, 100, 200,
            // …) instead of sending it every tick.
            if (entity.f_19797_ % 100 == 0) {
                String playerName = getPlayerName(stack);
                String ability = getAbility(stack);
                if (playerName != null) {
                    clientPlayer.m_213846_(Component.m_237113_("§a[DiscAI] Totem: " + playerName + " | Ability: " + ability));
                }
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        String ability = getAbility(stack);

        if (!level.f_46443_) {
            // Each ability passes its own delay to m_41524_: boom 100, flame 20, water and lava
            // 60, tunnel 200, 1000tnt 600.
            switch (ability) {
                case "boom":
                    level.m_254849_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), 3.0F, Level.ExplosionInteraction.TNT);
                    player.m_36335_().m_41524_(this, 100);
                    break;
                case "flame":
                    shootFire(player, level);
                    player.m_36335_().m_41524_(this, 20);
                    break;
                case "water":
                    controlWater(player, level);
                    player.m_36335_().m_41524_(this, 60);
                    break;
                case "lava":
                    controlLava(player, level);
                    player.m_36335_().m_41524_(this, 60);
                    break;
                case "tunnel":
                    digTunnel(player, level);
                    player.m_36335_().m_41524_(this, 200);
                    break;
                case "1000tnt":
                    thousandTntToVillage(player, level);
                    player.m_36335_().m_41524_(this, 600);
                    break;
                default:
                    // "none" returns m_19098_ early, with no swing and no delay, so a totem
                    // without an ability tag does nothing on use.
                    return InteractionResultHolder.m_19098_(stack);
            }
            player.m_6674_(hand);
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    private String getAbility(ItemStack stack) {
        // Tags are checked in a fixed order on the lower-cased name, and the first hit wins:
        // "Steve [BOOM][fly]" gives "fly". Only 1000tnt also matches without brackets, so
        // "Steve1000tnt" gives "1000tnt" while its player name stays "Steve1000tnt".
        if (stack.m_41788_()) {
            String name = stack.m_41786_().getString().toLowerCase();
            if (name.contains("[fly]")) return "fly";
            if (name.contains("[boom]")) return "boom";
            if (name.contains("[flame]")) return "flame";
            if (name.contains("[water]")) return "water";
            if (name.contains("[lava]")) return "lava";
            if (name.contains("[tunnel]")) return "tunnel";
            if (name.contains("[1000tnt]") || name.contains("1000tnt")) return "1000tnt";
        }
        return "none";
    }

    public static String getPlayerName(ItemStack stack) {
        if (stack.m_41788_()) {
            String fullName = stack.m_41786_().getString();
            // Every bracketed segment is removed, whatever its content, so "Notch [fly]" becomes
            // "Notch". "Notch [fly] x" leaves "Notch  x", whose spaces fail the 1–16 character
            // [A-Za-z0-9_] check and yield null, as does an unclosed "[".
            String cleanName = fullName.replaceAll("\\[[^\\]]*\\]", "").trim();
            if (!cleanName.isEmpty() && cleanName.length() <= 16 && cleanName.matches("^[a-zA-Z0-9_]+$")) {
                return cleanName;
            }
        }
        return null;
    }

    private void shootFire(Player player, Level level) {
        // All five fireballs get the same position and the same look-vector direction, 1.5 times
        // the look vector ahead of the player.
        for (int i = 0; i < 5; i++) {
            SmallFireball fireball = new SmallFireball(level, player,
                    player.m_20154_().f_82479_,
                    player.m_20154_().f_82480_,
                    player.m_20154_().f_82481_);
            fireball.m_6034_(player.m_20185_() + player.m_20154_().f_82479_ * 1.5,
                    player.m_20188_() + player.m_20154_().f_82480_ * 1.5,
                    player.m_20189_() + player.m_20154_().f_82481_ * 1.5);
            level.m_7967_(fireball);
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    private void thousandTntToVillage(Player player, Level level) {
        if (level.f_46443_) return;

        // The search box is the player's box inflated by 200, but its corners reach farther than
        // 200. The starting nearestDist drops any villager at 200 or beyond, and the closest
        // remaining villager becomes the target.
        double nearestDist = 200.0;
        LivingEntity nearestVillager = null;
        AABB searchArea = player.m_20191_().m_82400_(200.0);
        List<LivingEntity> villagers = level.m_6443_(LivingEntity.class, searchArea, entity -> (entity instanceof Villager));
        for (LivingEntity e : villagers) {
            double dist = e.m_20270_(player);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearestVillager = e;
            }
        }

        double targetX, targetY, targetZ;
        if (nearestVillager != null) {
            targetX = nearestVillager.m_20185_();
            targetY = nearestVillager.m_20186_() + 2;
            targetZ = nearestVillager.m_20189_();
            player.m_213846_(Component.m_237113_("§a[DiscAI] TNT fly to village!"));
        } else {
            // With no villager found, the target is 100 blocks along the look direction
            // horizontally, at the player's height plus 2; the vertical look component is not
            // used.
            Vec3 look = player.m_20154_().m_82490_(100);
            targetX = player.m_20185_() + look.f_82479_;
            targetY = player.m_20186_() + 2.0;
            targetZ = player.m_20189_() + look.f_82481_;
            player.m_213846_(Component.m_237113_("§a[DiscAI] ТНТ fly forward!"));
        }

        int totalTnt = 200;
        int batchSize = 20;
        int delayMs = 100;

        double fx = targetX, fy = targetY, fz = targetZ;

        // The thread only paces the launches: 200 TNT in 10 batches of 20, one batch every 100 ms,
        // about one second in total. Each spawn is queued to the executor from m_7654_() so entity
        // creation runs there, and a null executor silently skips that TNT.
        new Thread(() -> {
            try {
                for (int i = 0; i < totalTnt; i += batchSize) {
                    int toLaunch = Math.min(batchSize, totalTnt - i);
                    for (int j = 0; j < toLaunch; j++) {
                        // Запускаем в главном потоке
                        if (level.m_7654_() != null) {
                            level.m_7654_().execute(() -> spawnTntProjectile(player, level, fx, fy, fz));
                        }
                    }
                    Thread.sleep(delayMs);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Runs when the queued task executes, so the start point uses where the player is then, not
     * where they stood on use.
     */
    private void spawnTntProjectile(Player player, Level level, double targetX, double targetY, double targetZ) {
        // The start is jittered ±6 on X and Z and ±3 on Y around the player's position plus 2; the
        // target is jittered ±7.5 on X and Z and ±4 on Y.
        double offsetX = (Math.random() - 0.5) * 12.0;
        double offsetY = (Math.random() - 0.5) * 6.0;
        double offsetZ = (Math.random() - 0.5) * 12.0;

        double startX = player.m_20185_() + offsetX;
        double startY = player.m_20186_() + 2.0 + offsetY;
        double startZ = player.m_20189_() + offsetZ;

        double targetXFinal = targetX + (Math.random() - 0.5) * 15.0;
        double targetYFinal = targetY + (Math.random() - 0.5) * 8.0;
        double targetZFinal = targetZ + (Math.random() - 0.5) * 15.0;

        double dx = targetXFinal - startX;
        double dy = targetYFinal - startY;
        double dz = targetZFinal - startZ;
        double len = Math.sqrt(dx*dx + dy*dy + dz*dz);
        // A start and target under 0.1 apart would give a near-zero divisor, so that TNT is simply
        // not spawned.
        if (len < 0.1) return;
        dx /= len;
        dy /= len;
        dz /= len;

        // Velocity is the unit direction times 1.2: from (0,2,0) to (30,2,40), len is 50, the
        // direction is (0.6,0,0.8) and the velocity is (0.72,0,0.96).
        double speed = 1.2;

        PrimedTnt tnt = new PrimedTnt(level, startX, startY, startZ, player);
        tnt.m_20334_(dx * speed, dy * speed, dz * speed);
        tnt.m_32085_(60);

        level.m_7967_(tnt);

        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123762_, startX, startY, startZ, 2, 0.2, 0.2, 0.2, 0.0);
        }
    }

    /**
     * Scans 11×11 columns, 5 high around the player's block (605 positions). Any position holding
     * either of the two water fluid constants is replaced with Blocks.f_50016_ using flag 3. The
     * ServerLevel cast depends on being called only from m_7203_'s f_46443_-false branch.
     */
    private void controlWater(Player player, Level level) {
        BlockPos center = player.m_20183_();
        int radius = 5;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = -2; y <= 2; y++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    FluidState fluid = level.m_6425_(pos);
                    if (fluid.m_76152_() == Fluids.f_76193_ || fluid.m_76152_() == Fluids.f_76192_) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        ((ServerLevel) level).m_8767_(ParticleTypes.f_123769_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 1, 0, 0, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * The same 605-position scan as controlWater, but matching the two lava fluid constants and
     * replacing them with Blocks.f_50080_.
     */
    private void controlLava(Player player, Level level) {
        BlockPos center = player.m_20183_();
        int radius = 5;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = -2; y <= 2; y++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    FluidState fluid = level.m_6425_(pos);
                    if (fluid.m_76152_() == Fluids.f_76195_ || fluid.m_76152_() == Fluids.f_76194_) {
                        level.m_7731_(pos, Blocks.f_50080_.m_49966_(), 3);
                        ((ServerLevel) level).m_8767_(ParticleTypes.f_123756_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 1, 0, 0, 0, 0);
                    }
                }
            }
        }
    }

    private void digTunnel(Player player, Level level) {
        Vec3 look = player.m_20154_();
        BlockPos start = player.m_20183_();
        int length = 10;
        int width = 5;
        int height = 5;

        // Offsets are truncated toward zero, so with look (0.7,0,0.7) step 1 lands on the start
        // block and step 2 on (1,0,1). Each step clears a 5×5×5 cube (-2..2), and neighbouring
        // cubes overlap, so many positions are visited more than once.
        for (int step = 1; step <= length; step++) {
            BlockPos center = start.m_7918_(
                    (int)(look.f_82479_ * step),
                    (int)(look.f_82480_ * step),
                    (int)(look.f_82481_ * step)
            );
            for (int dx = -width/2; dx <= width/2; dx++) {
                for (int dy = -height/2; dy <= height/2; dy++) {
                    for (int dz = -width/2; dz <= width/2; dz++) {
                        BlockPos target = center.m_7918_(dx, dy, dz);
                        // Blocks that report m_60795_ are skipped, and every other block is broken
                        // through m_46953_ with the player as the breaker.
                        if (!level.m_8055_(target).m_60795_()) {
                            level.m_46953_(target, true, player);
                        }
                    }
                }
            }
        }
        level.m_5594_(null, start, SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 0.5F);
    }

    @OnlyIn(Dist.CLIENT)
    public static ResourceLocation getTotemTexture(ItemStack stack) {
        String playerName = getPlayerName(stack);
        if (playerName != null && !playerName.isEmpty()) {
            String folder = "totems/skins/";
            String cacheKey = folder + playerName.toLowerCase();
            ResourceLocation cached = MojangSkinFetcher.getCachedLocation(cacheKey);
            if (cached != null) {
                return cached;
            }
            MojangSkinFetcher.fetchSkin(playerName, folder);
        }
        return DEFAULT_TEXTURE;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The ability suffix is added only when a player name is valid; without one the name is
        // "Mysterious totem" even if an ability tag is present.
        String playerName = getPlayerName(stack);
        String ability = getAbility(stack);
        if (playerName != null) {
            return Component.m_237113_("§6Totem §7- §f" + playerName + (ability.equals("none") ? "" : " §7[" + ability + "]"));
        }
        return Component.m_237113_("§6Mysterious totem");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        String playerName = getPlayerName(stack);
        String ability = getAbility(stack);
        if (playerName != null) {
            tooltip.add(Component.m_237113_("§7Player: §f" + playerName));
        } else {
            tooltip.add(Component.m_237113_("§7Rename in §eanvil§7, to set the player"));
        }
        if (!ability.equals("none")) {
            tooltip.add(Component.m_237113_("§7Ability: §e" + ability));
        } else {
            // Lists every tag getAbility recognises, as guidance when the name has none.
            tooltip.add(Component.m_237113_("§7Add suffix: §e[fly], [boom], [flame], [water], [lava], [tunnel], [1000tnt]"));
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Hands the item's rendering to the shared PlayerTotemItemRenderer instance.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return PlayerTotemItemRenderer.INSTANCE;
            }
        });
    }
}
