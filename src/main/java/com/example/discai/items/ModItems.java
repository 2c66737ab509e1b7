/*
 * Registers the mod's items in one DeferredRegister under "discai": a spawn egg, a music disc,
 * plain items, a PlayerTotemItem and BlockItems for three ModBlocks entries. The BlockItem
 * suppliers call ModBlocks get() only when Forge runs them, and Forge registers blocks before
 * items, so those blocks exist by then.
 */
package com.example.discai.items;

import com.example.discai.ai.ModSounds;
import com.example.discai.block.ModBlocks;
import com.example.discai.entity.ModEntities;
import com.example.discai.item.PlayerTotemItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "discai");

    /**
     * The egg receives the RegistryObject itself rather than its value, so the entity type is
     * resolved only when needed. The two hex ints are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> BOLOTNOE_MOB_SPAWN_EGG = ITEMS.register("bolotnoe_mob_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BOLOTNOE_MOB, 0x2F3B1E, 0x6B8E23, new Item.Properties()));

    // Пластинка 11_01 (длина в тиках)
    public static final RegistryObject<Item> DISC_11_01 = ITEMS.register("disc_11_01",
            () -> new RecordItem(11, ModSounds.DISC_11_01, new Item.Properties().m_41487_(1), 71 * 20));

    public static final RegistryObject<Item> REACTOR_ITEM = ITEMS.register("reactor",
            () -> new BlockItem(ModBlocks.REACTOR_BLOCK.get(), new Item.Properties()));

    /**
     * m_41487_(1) is used here, on the disc and on PLAYER_TOTEM; the other items keep default
     * properties.
     */
    public static final RegistryObject<Item> D_VILLAGER_TOTEM = ITEMS.register("d_villager_totem",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> PLAYER_TOTEM = ITEMS.register("player_totem",
            () -> new PlayerTotemItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> PUZZLE = ITEMS.register("puzzle",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STRUCTURE_BLOCK = ITEMS.register("structure_block",
            () -> new BlockItem(ModBlocks.STRUCTURE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> CUSTOM_JUKEBOX = ITEMS.register("custom_jukebox",
            () -> new BlockItem(ModBlocks.CUSTOM_JUKEBOX.get(), new Item.Properties()));
}
