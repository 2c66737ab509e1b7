/*
 * Registers /horrortp, an operator command that moves the calling player between the overworld and
 * the discai horror dimension. It picks the level the player is not in, finds a spot to stand with
 * findSafeLocation and passes that spot to a SafeTeleporter for changeDimension. Going in always
 * searches down from (0,100,0). Coming back starts from the player's respawn point or the
 * overworld spawn.
 */
package com.example.discai.commands;

import com.example.discai.dimension.SafeTeleporter;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class HorrorTpCommand {
    /**
     * The key is built once and compared by reference in the command.
     */
    private static final ResourceKey<Level> HORROR_DIM =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("discai", "horror_dimension"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("horrortp")
                .requires(source -> source.m_6761_(2)) // Требуется уровень OP 2
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    ServerLevel overworld = player.f_8924_.m_129880_(Level.f_46428_);
                    ServerLevel horror = player.f_8924_.m_129880_(HORROR_DIM);
                    // If either level is absent the command returns 0 with an error and moves no
                    // one.
                    if (overworld == null || horror == null) {
                        ctx.getSource().m_81352_(Component.m_237113_("Horror dimension not found"));
                        return 0;
                    }
                    // From any dimension other than the horror one, including the Nether, the
                    // player is sent to the horror dimension.
                    if (player.m_284548_().m_46472_() != HORROR_DIM) {
                        player.changeDimension(horror, new SafeTeleporter(findSafeLocation(horror, new BlockPos(0, 100, 0))));
                    } else {
                        // Обратно — к точке возрождения игрока или к спавну мира
                        BlockPos returnPos = player.m_8961_() != null ? player.m_8961_() : overworld.m_220360_();
                        player.changeDimension(overworld, new SafeTeleporter(findSafeLocation(overworld, returnPos)));
                    }
                    // Returns 1 once changeDimension has been called.
                    return 1;
                })
        );
    }

    // Как в HorrorPortalBlock: первый твёрдый блок сверху вниз, над ним воздух
    private static BlockPos findSafeLocation(ServerLevel level, BlockPos start) {
        // A mutable copy lets the loop change Y without altering start.
        BlockPos.MutableBlockPos pos = start.m_122032_();
        // Scans down from start's Y and stops above the level's lowest Y, which is itself never
        // checked.
        for (int y = start.m_123342_(); y > level.m_141937_(); y--) {
            pos.m_142448_(y);
            // A spot counts when the block is not air and only the one block above it is air. For
            // example, ground at y=63 under air at y=64, searched from y=100, returns y=64.
            if (!level.m_46859_(pos) && level.m_46859_(pos.m_7494_())) {
                return pos.m_7494_();
            }
        }
        // If the column has no such spot, the level's spawn position is used.
        return level.m_220360_();
    }
}
