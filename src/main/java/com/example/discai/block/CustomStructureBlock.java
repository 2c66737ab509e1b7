/*
 * Block that carries a CustomStructureBlockEntity and opens a CustomStructureMenu when used. On
 * the server, use builds a MenuProvider for the clicked position and passes it to Forge's
 * NetworkHooks.openScreen. The extra-data writer puts the same position into the buffer sent with
 * the open request. The provider exists only while the block entity at that position has the
 * expected type.
 */
package com.example.discai.block;

import com.example.discai.block.entity.CustomStructureBlockEntity;
import com.example.discai.menu.CustomStructureMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class CustomStructureBlock extends Block implements EntityBlock {

    public CustomStructureBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60978_(3.0F)
                .m_60955_()
        );
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every placed block gets its own block entity, and m_7246_ checks for that entity before
        // offering a menu.
        return new CustomStructureBlockEntity(pos, state);
    }


    @Nullable
    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // A provider is returned only when the block entity at pos is a
        // CustomStructureBlockEntity; otherwise the result is null.
        BlockEntity be = level.m_7702_(pos);
        if(be instanceof CustomStructureBlockEntity structureBE) {

            return new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237113_("Block-constructor");
                }

                @Override
                public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
                    // The menu receives the block position, which is the same value the buffer
                    // carries in m_6227_.
                    return new CustomStructureMenu(containerId, playerInventory, pos);
                }
            };
        }
        return null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server opens the screen, and only for a ServerPlayer.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, m_7246_(state, level, pos),
                    buf -> buf.m_130064_(pos));
        }
        // The result is picked by m_19078_ from the same side flag, so each side returns its own
        // value for the click.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
