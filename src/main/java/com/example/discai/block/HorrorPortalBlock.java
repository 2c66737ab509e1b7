/*
 * Two-way portal between the f_46428_ level and discai:horror_dimension, triggered for server
 * players in m_7892_. Both levels are looked up first, and if either is missing the method returns
 * before any sound. Going to the horror dimension, the landing spot is searched downward from (0,
 * 100, 0). Going back, the search starts at the player's m_8961_ when set, or at the f_46428_
 * spawn otherwise. Sounds play before and after the SafeTeleporter move, then m_20091_ is called.
 */
package com.example.discai.block;

import com.example.discai.ai.ModSounds;
import com.example.discai.dimension.SafeTeleporter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HorrorPortalBlock extends Block {

    public HorrorPortalBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(3f, 6f)
                .m_60910_()
                .m_60999_()
                .m_60953_(state -> 10)
        );
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {

        if (level.f_46443_) return;

        if (entity instanceof ServerPlayer player) {
            // This returns while m_20092_ holds, and m_20091_ below runs after every teleport, so
            // the pair gates repeated triggers.
            if (player.m_20092_()) return;

            ServerLevel current = player.m_284548_();

            ServerLevel overworld =
                    current.m_7654_().m_129880_(Level.f_46428_);

            ServerLevel horror =
                    player.f_8924_.m_129880_(
                            ResourceKey.m_135785_(Registries.f_256858_,
                                    new ResourceLocation("discai", "horror_dimension"))
                    );

            // If either level is missing, the method logs to standard output and returns before
            // the sound, so the player is left untouched.
            if (overworld == null || horror == null) {
                System.out.println("ERROR: dimension not found");
                return;
            }

            // === BEFORE TELEPORT SOUND ===
            playPortalSound(level, player);

            // Any level other than f_46428_, not just horror_dimension, sends the player to
            // f_46428_.
            if (current.m_46472_() == Level.f_46428_) {

                BlockPos safePos = findSafeLocation(horror, new BlockPos(0, 100, 0));
                
                player.changeDimension(
                        horror,
                        new SafeTeleporter(safePos)
                );

            } else {

                // A non-null m_8961_ is used as the start as it is. For example, (120, 70, -40)
                // starts the scan at y 70, and because the scan only goes down, the result is at
                // most one block above it.
                BlockPos returnPos =
                        player.m_8961_() != null
                                ? player.m_8961_()
                                : overworld.m_220360_();

                BlockPos safePos =
                        findSafeLocation(overworld, returnPos);

                player.changeDimension(
                        overworld,
                        new SafeTeleporter(safePos)
                );
            }

            // This runs after changeDimension, so it uses the player's new level and position.
            playAfterTeleportSound(player);
            player.m_20091_();

        }
    }

    private void playPortalSound(Level level, ServerPlayer player) {
        level.m_5594_(
                null,
                player.m_20183_(),
                ModSounds.PORTAL_CREATE.get(),
                SoundSource.BLOCKS,
                1.0f,
                1.0f
        );
    }

    private void playAfterTeleportSound(ServerPlayer player) {
        player.m_284548_().m_5594_(
                null,
                player.m_20183_(),
                ModSounds.PORTAL_CREATE.get(),
                SoundSource.AMBIENT,
                1.0f,
                1.0f
        );
    }

    /**
     * Same downward scan as HorrorPortalBackBlock. When nothing is found, though, this one falls
     * back to the level's m_220360_ spawn rather than a height at the start x and z.
     */
    private BlockPos findSafeLocation(ServerLevel level, BlockPos start) {

        BlockPos.MutableBlockPos pos = start.m_122032_();

        for (int y = start.m_123342_(); y > level.m_141937_(); y--) {

            pos.m_142448_(y);

            if (!level.m_46859_(pos)
                    && level.m_46859_(pos.m_7494_())) {

                return pos.m_7494_();
            }
        }

        return level.m_220360_();
    }
}
