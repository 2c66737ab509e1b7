/*
 * Registers two commands around generated mine structures. /showmineshafts lists, for a player in
 * the overworld, every entry in the structure data kept by MineshaftWorldData with its saved
 * coordinates, then a total. /spawnmine is limited to operators; it places the
 * mine_netherrack_obsidian_1 structure near the player through MineshaftStructureGenerator and
 * reports whether that worked.
 */
package com.example.discai.commands;

import com.example.discai.world.MineshaftStructureGenerator;
import com.example.discai.world.MineshaftWorldData;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class MineshaftCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("showmineshafts")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    // Any source that is not a ServerPlayer, including the console, falls through
                    // to the "Only for players" error at the end.
                    Entity entity = source.m_81373_();
                    if (entity instanceof ServerPlayer player) {
                        ServerLevel level = player.m_284548_();
                        // Проверяем, что команда выполняется в Overworld
                        if (level.m_46472_() != Level.f_46428_) {
                            player.m_213846_(Component.m_237113_("§cThis command only works in the real world.!"));
                            return 0;
                        }

                        // Получаем данные о сгенерированных структурах
                        MineshaftWorldData worldData = MineshaftWorldData.get(level);
                        // Each key maps to a nested tag that may hold x, y and z integers, and the
                        // key itself is printed as is in the listing.
                        CompoundTag structuresData = worldData.getStructuresData();

                        if (structuresData.m_128456_()) {
                            player.m_213846_(Component.m_237113_("§eNot a single mining structure has been generated in this world yet."));
                            // An empty tag is not treated as an error: the command returns 1 after
                            // telling the player that nothing has been generated.
                            return 1;
                        }

                        player.m_213846_(Component.m_237113_("§6=== Generated mine structures ==="));
                        
                        // Проходим по всем сохраненным структурам
                        for (String chunkKey : structuresData.m_128431_()) {
                            CompoundTag structureInfo = structuresData.m_128469_(chunkKey);
                            
                            // All three coordinates must be present; an entry missing any one of
                            // them is listed as "coordinates are unknown" rather than with partial
                            // numbers.
                            if (structureInfo.m_128441_("x") && structureInfo.m_128441_("y") && structureInfo.m_128441_("z")) {
                                int x = structureInfo.m_128451_("x");
                                int y = structureInfo.m_128451_("y");
                                int z = structureInfo.m_128451_("z");
                                
                                String message = "§a- " + chunkKey + " §7on §e" + x + " " + y + " " + z;
                                player.m_213846_(Component.m_237113_(message));
                            } else {
                                player.m_213846_(Component.m_237113_("§a- " + chunkKey + " §7(coordinates are unknown)"));
                            }
                        }
                        
                        // The total comes from getGeneratedCount, not from counting the keys
                        // listed above, so the two figures are kept separately.
                        player.m_213846_(Component.m_237113_("§7Total: §f" + worldData.getGeneratedCount() + " structures"));

                        return 1;
                    }
                    source.m_81352_(Component.m_237113_("Only for players"));
                    return 0;
                })
        );
        // Команда для принудительного спавна структуры mine_netherrack_obsidian_1
        dispatcher.register(
            Commands.m_82127_("spawnmine")
                .requires(source -> source.m_6761_(2)) // Требуется уровень OP 2
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.m_81375_();
                    // The structure is placed relative to a position derived from the player's
                    // block position with m_6630_(2); unlike /showmineshafts, no dimension check
                    // is made here.
                    BlockPos spawnPos = player.m_20183_().m_6630_(2);
                    
                    // Принудительно спавним mine_netherrack_obsidian_1 напрямую
                    boolean success = MineshaftStructureGenerator.spawnStructureDirect(
                        player.m_284548_(), spawnPos, "mine_netherrack_obsidian_1"
                    );
                    
                    if (success) {
                        player.m_213846_(Component.m_237113_("§aThe structure of mine_netherrack_obsidian_1 has been updated to " + spawnPos.m_123344_()));
                    } else {
                        player.m_213846_(Component.m_237113_("§cError: the structure was not found or failed to spawn"));
                    }
                    // Returns 1 even when spawnStructureDirect reports failure, so the outcome
                    // shows only in the chat message.
                    return 1;
                })
        );
    }
}
