/*
 * Registers /dvillager with aggressive and passive branches that switch every DVillagerEntity near
 * the command source at once. setAggression collects them from a box around the source position.
 * When aggression is turned on it gives each one a target name if it lacks one, then sets the
 * forced flag on all of them and reports the outcome.
 */
package com.example.discai.commands;

import com.example.discai.entity.DVillagerEntity;
import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DVillagerCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("dvillager")
                .requires(source -> source.m_6761_(2)) // Требуется уровень OP 2
                .then(Commands.m_82127_("aggressive")
                    .executes(context -> setAggression(context.getSource(), true)))
                .then(Commands.m_82127_("passive")
                    .executes(context -> setAggression(context.getSource(), false)))
        );
    }

    private static int setAggression(CommandSourceStack source, boolean aggressive) {
        // Находим ближайшие D-Villager энтити в радиусе 16 блоков
        Vec3 pos = source.m_81371_();
        // The box reaches 16 blocks in each direction on all three axes, so a source at (100, 64,
        // 100) covers x 84..116, y 48..80 and z 84..116.
        AABB aabb = new AABB(
            pos.f_82479_ - 16, pos.f_82480_ - 16, pos.f_82481_ - 16,
            pos.f_82479_ + 16, pos.f_82480_ + 16, pos.f_82481_ + 16
        );
        
        List<DVillagerEntity> villagers = 
            source.m_81372_().m_45976_(DVillagerEntity.class, aabb);
        
        if (villagers.isEmpty()) {
            source.m_81352_(Component.m_237113_("§6[DiscAI]§r No D-Villager found nearby!"));
            // Returning 0 marks the command as failed when no villager is inside the box.
            return 0;
        }
        
        for (DVillagerEntity villager : villagers) {
            // Если устанавливаем агрессию, сначала устанавливаем targetName
            if (aggressive) {
                // Если targetName не установлен, устанавливаем имя игрока, который вызвал команду
                if (villager.getTargetName() == null || villager.getTargetName().isEmpty()) {
                    // Reached only when the name is null or empty, so a target that is already set
                    // is kept; the passive branch leaves the name untouched.
                    String senderName = source.m_81368_();
                    // Если команда вызвана из консоли, используем "Notch" как fallback
                    villager.setTargetName(senderName.equals("Server") ? "Notch" : senderName);
                }
            }
            
            villager.setForcedAggressive(aggressive);
        }
        
        if (aggressive) {
            source.m_288197_(() -> Component.m_237113_("§6[DiscAI]§r §cAggression mode is enabled!"), true);
        } else {
            source.m_288197_(() -> Component.m_237113_("§6[DiscAI]§r §aAggression mode is disabled!"), true);
        }
        // The result is the number of villagers switched, e.g. 3 when three stood inside the box.
        return villagers.size();
    }
}
