package com.example.discai.block.entity;

import com.example.discai.block.ModBlocks;
import com.example.discai.block.ReactorBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Реестр тайл-сущностей для блоков.
 * Тайл-сущности нужны для блоков, которые хранят данные(например эл-ть структуры)
 * Здесь мы регистрируем BlockEntityType для структуры и реактора.
 */
public class ModBlockEntities {
    // Создаем "DeferredRegister" для BlockEntityTypes
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "discai");

    // Регистрируем CustomStructureBlockEntity. Ссылаемся на блок структуры.
    public static final RegistryObject<BlockEntityType<CustomStructureBlockEntity>> STRUCTURE_BE =
            BLOCK_ENTITIES.register("structure_be",
                    () -> BlockEntityType.Builder.m_155273_(CustomStructureBlockEntity::new,
                            new Block[]{ModBlocks.STRUCTURE_BLOCK.get()}
                    ).m_58966_(null)
            );

    // Регистрируем ReactorBlockEntity. Ссылаемся на реактор блок.
    public static final RegistryObject<BlockEntityType<ReactorBlockEntity>> REACTOR_BE =
            BLOCK_ENTITIES.register("reactor_be",
                    () -> BlockEntityType.Builder.m_155273_(ReactorBlockEntity::new,
                            new Block[]{ModBlocks.REACTOR_BLOCK.get()}
                    ).m_58966_(null)
            );
}
