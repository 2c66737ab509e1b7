/*
 * Portal block that moves a server player who enters it between the f_46428_ level and
 * discai:horror_dimension. From f_46428_ the search for a landing spot starts at (0, 100, 0) in
 * the horror dimension. From any other level it starts at the f_46428_ spawn, raised to at least y
 * 80. findSafeLocation then scans down for a spot before SafeTeleporter places the player, and the
 * portal sound plays at both the old and new positions.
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

public class HorrorPortalBackBlock extends Block {

    /**
     * This is the key for the horror level. The level looked up with it is checked for null before
     * use.
     */
    private static final ResourceKey<Level> HORROR_DIM =
            ResourceKey.m_135785_(Registries.f_256858_,
                    new ResourceLocation("discai", "horror_dimension"));

    public HorrorPortalBackBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(3 ,6)
                .m_60910_()
                .m_60999_()
                .m_60953_(state -> 10)
        );
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {

        if(level.f_46443_) return;

        if (entity instanceof ServerPlayer player) {
            // m_20091_ is called after each teleport, and this check returns early while m_20092_
            // holds, so together they gate repeated triggers.
            if(player.m_20092_()) return;

            ServerLevel current = (ServerLevel) level;
            ServerLevel targetDimension;
            BlockPos targetPos;

            if(current.m_46472_() == Level.f_46428_) {
                targetDimension = current.m_7654_().m_129880_(HORROR_DIM);
                // This is a fixed start above the origin; the actual landing height comes from
                // findSafeLocation.
                targetPos = new BlockPos(0, 100, 0);

            } else {
                targetDimension = current.m_7654_().m_129880_(Level.f_46428_);
                BlockPos spawn = targetDimension.m_220360_();
                // Spawn y is raised to at least 80, so a spawn at (8, 64, -3) gives a search start
                // of (8, 80, -3).
                targetPos = new BlockPos(spawn.m_123341_(), Math.max(spawn.m_123342_(), 80), spawn.m_123343_());

            }

            // A missing level is only logged to standard output, and the player stays where they
            // are.
            if(targetDimension == null) {
                System.out.println("ERROR: target dimension not found");
                return;
            }

            // The landing spot is worked out before any sound or move, so the teleporter receives
            // a finished position.
            BlockPos safePos = findSafeLocation(targetDimension, targetPos);

            // === pre-teleport sound ===
            playPortalSound(level, player);

            // === teleport through SafeTeleporter ===
            player.changeDimension(targetDimension,
                    new SafeTeleporter(safePos));

            // === sound after teleport ===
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
            1.0F,
            1.0F
        );
    }

    private void playAfterTeleportSound(ServerPlayer player) {
        player.m_284548_().m_5594_(
            null,
            player.m_20183_(),
            ModSounds.PORTAL_CREATE.get(),
            SoundSource.AMBIENT,
            1.0F,
            1.0F
        );
    }

    /**
     * Walks down from start to just above the m_141937_ bound. It stops at the first y where
     * m_46859_ is false for that block and true for the one above, and returns the upper block.
     * For example, with that pair at y 70 and 71, a scan from 100 returns y 71. If no pair is
     * found, it falls back to the start x and z at the m_5736_ height.
     */
    private BlockPos findSafeLocation(ServerLevel level, BlockPos start) {
        BlockPos.MutableBlockPos pos = start.m_122032_();

        for(int y = start.m_123342_(); y > level.m_141937_(); y--) {
            pos.m_142448_(y);
            if(!level.m_46859_(pos) && level.m_46859_(pos.m_7494_())) {
                return pos.m_7494_();
            }
        }

        return new BlockPos(start.m_123341_(),
                level.m_5736_(),
                start.m_123343_());
    }
}
