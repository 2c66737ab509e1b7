/*
 * Registers the mod's five blocks under discai with one Forge DeferredRegister, so each block is
 * built only when the registry fires. The jukebox and reactor get their Properties here. The
 * portal, portal-back and structure blocks are created through method references to their
 * no-argument constructors, which set their own Properties.
 */
package com.example.discai.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "discai");

    /**
     * The jukebox gets hardness 2.0 through m_60978_ and the f_56736_ sound type.
     */
    public static final RegistryObject<Block> CUSTOM_JUKEBOX =
            BLOCKS.register("custom_jukebox",
                    () -> new CustomJukeboxBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60978_(2.0f)
                                    .m_60918_(SoundType.f_56736_)
                    )
            );

    public static final RegistryObject<Block> HORROR_PORTAL =
            BLOCKS.register("horror_portal",
                    HorrorPortalBlock::new);

    /**
     * The field is STRUCTURE_BLOCK, but the registry path is structure_block inside discai, so it
     * is a separate id from any block of that path in another namespace.
     */
    public static final RegistryObject<Block> STRUCTURE_BLOCK =
            BLOCKS.register("structure_block", CustomStructureBlock::new);

    public static final RegistryObject<Block> HORROR_PORTAL_BACK =
            BLOCKS.register("horror_portal_back",
                    HorrorPortalBackBlock::new);

    /**
     * The field name and path differ: this block is registered as discai:reactor.
     */
    public static final RegistryObject<Block> REACTOR_BLOCK =
            BLOCKS.register("reactor",
                    () -> new ReactorBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60978_(3.0f)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60999_()
                    )
            );
}
