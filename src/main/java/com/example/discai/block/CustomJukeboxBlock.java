/*
 * A jukebox-like block that accepts only the DISC_11_01 item. The first use at a position inserts
 * the disc, starts its sound, applies an effect and fear to the user, spreads fear to players
 * within 30 blocks, and may spawn a HorrorEntity. The next use at that position returns the disc
 * and stops that sound for every player on the server. Which positions hold a disc is kept only in
 * the in-memory discs map, not in block state or a block entity, so it is not saved with the
 * world. Breaking a loaded jukebox also hands the disc back.
 */
package com.example.discai.block;

import com.example.discai.ai.ModSounds;
import com.example.discai.capability.FearCapability;
import com.example.discai.config.ModConfig;
import com.example.discai.entity.HorrorEntity;
import com.example.discai.entity.ModEntities;
import com.example.discai.items.ModItems;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class CustomJukeboxBlock extends Block {

    // Проигрыватели с диском: по миру и позиции
    private final Map<Level, Set<BlockPos>> discs = new WeakHashMap<>();

    public CustomJukeboxBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level,
                                  BlockPos pos, Player player,
                                  InteractionHand hand,
                                  BlockHitResult hit) {

        // When f_46443_ is set, the method returns SUCCESS at once. The ServerLevel cast below
        // relies on only the other side getting past this line.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        ServerLevel serverLevel = (ServerLevel) level;
        ItemStack heldItem = player.m_21120_(hand);
        // The set for a level is created on first use, so the later contains and remove calls
        // never see null.
        Set<BlockPos> loaded = discs.computeIfAbsent(level, l -> new HashSet<>());

        // === ВСТАВКА ДИСКА ===
        if (!loaded.contains(pos) &&
            heldItem.m_41720_() == ModItems.DISC_11_01.get()) {

            // The position is marked before any effects run, so the next use here takes the
            // removal branch.
            loaded.add(pos);

            // One item is taken from the held stack only when m_7500_ is false, but the disc
            // counts as inserted either way.
            if (!player.m_7500_()) {
                heldItem.m_41774_(1);
            }

            // Включаем звук
            serverLevel.m_5594_(
                null,
                pos,
                ModSounds.DISC_11_01.get(),
                SoundSource.RECORDS,
                2.0F,
                1.0F
            );

            // Чат-сообщение
            if (player instanceof ServerPlayer sp) {
                sp.m_213846_(Component.m_237113_("§6Now Playing§r: §cdisc_11_01§k"));
            }

            // Эффекты
            if (player instanceof ServerPlayer sp) {
                sp.m_7292_(new MobEffectInstance(
                    MobEffects.f_216964_, // DARKNESS
                    100,
                    1,
                    false,
                    false
                ));
            }
            
            // Увеличение страха при проигрывании диска
            double fearGain = ModConfig.COMMON.totemFearIncreaseOnDiscPlay.get();
            // The config value is read on every insert. A player without the capability gets
            // neither the fear nor the message.
            player.getCapability(FearCapability.FEAR).ifPresent(fear -> {
                fear.addFear((float) fearGain);
                if (player instanceof ServerPlayer sp) {
                    sp.m_213846_(Component.m_237113_("§cYou feel fear taking over you..."));
                }
            });
            
            // Увеличение страха у всех игроков рядом (в радиусе 30 блоков)
            double fearGainNearby = ModConfig.COMMON.totemFearIncreaseNearby.get();
            serverLevel.m_6907_().forEach(otherPlayer -> {
                // The m_20275_ value is compared with 900.0, which is 30 squared and matches the
                // 30-block radius above, so no square root is needed. For example, a player 20
                // blocks away gives 400 and qualifies, while one 31 away gives 961 and does not.
                // The inserting player also passes this test, so they gain totemFearIncreaseNearby
                // on top of totemFearIncreaseOnDiscPlay, but without this second message.
                if (otherPlayer.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) <= 900.0) {
                    otherPlayer.getCapability(FearCapability.FEAR).ifPresent(fear -> {
                        fear.addFear((float) fearGainNearby);
                        if (otherPlayer != player) {
                            otherPlayer.m_213846_(Component.m_237113_("§cStrange music evokes horror..."));
                        }
                    });
                }
            });

            // Спавн HorrorEntity рядом с шансом 30%, если рядом нет других HorrorEntity
            if (!isHorrorNearby(serverLevel, pos) && serverLevel.f_46441_.m_188501_() < 0.3F) {
                // isHorrorNearby is checked first, and a float roll below 0.3 gives the 30%
                // chance. With a HorrorEntity already in range, no roll is made.
                spawnHorror(serverLevel, pos, player);
            }

            return InteractionResult.SUCCESS;
        }

        // === СНЯТИЕ ДИСКА ===
        if (loaded.remove(pos)) {

            // Возвращаем диск игроку
            player.m_36356_(new ItemStack(ModItems.DISC_11_01.get()));
            
            // Останавливаем звук для всех игроков
            serverLevel.m_7654_().m_6846_().m_11314_().forEach(p -> {
                // The stop packet goes to every player on the server and names only the DISC_11_01
                // sound in the RECORDS category. Any copy of that sound is therefore stopped,
                // including ones started by other jukeboxes.
                p.f_8906_.m_9829_(new ClientboundStopSoundPacket(ModSounds.DISC_11_01.get().m_11660_(), SoundSource.RECORDS));
            });

            return InteractionResult.SUCCESS;
        }

        // Reached when the position holds no disc and the held item is not DISC_11_01.
        return InteractionResult.PASS;
    }
    
    /**
     * A loaded position is cleared and a new disc is handed to the breaking player before the
     * parent handling runs. An unloaded position only creates the level's empty set.
     */
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Сломанный проигрыватель возвращает диск
        if (discs.computeIfAbsent(level, l -> new HashSet<>()).remove(pos)) player.m_36356_(new ItemStack(ModItems.DISC_11_01.get()));
        super.m_5707_(level, pos, state, player);
    }

    private boolean isHorrorNearby(ServerLevel level, BlockPos pos) {
        // Any HorrorEntity found by the m_45976_ search over the block's box, widened with
        // m_82400_(10), blocks a new spawn.
        return !level.m_45976_(HorrorEntity.class, new AABB(pos).m_82400_(10)).isEmpty();
    }
    
    private void spawnHorror(ServerLevel level, BlockPos pos, Player player) {
        // The spawn spot is six blocks from the jukebox along m_6350_().m_122424_(), centred on
        // the block by the +0.5 offsets, at the jukebox's own height. For example, a jukebox at
        // (10, 64, 10) with a north result puts the entity at (10.5, 64, 4.5). If m_20615_ returns
        // null, nothing is spawned.
        Entity entity = ModEntities.HORROR_ENTITY.get().m_20615_(level);
        if (entity != null) {
            BlockPos spawnPos = pos.m_5484_(player.m_6350_().m_122424_(), 6);
            entity.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
            level.m_7967_(entity);
        }
    }
}
