/*
 * Registers /fear with set, add and get subcommands that act on the fear value stored in the
 * calling player's FearCapability. Registration happens through the Forge event bus on
 * RegisterCommandsEvent, and no permission requirement is attached. Each branch resolves the
 * source to a ServerPlayer and reads its argument. It changes or reports the value only when the
 * capability is present.
 */
package com.example.discai.commands;

import com.example.discai.capability.FearCapability;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FearCommand {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("fear")
            .then(Commands.m_82127_("set").then(Commands.m_82129_("value", IntegerArgumentType.integer(0, 100))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    int value = IntegerArgumentType.getInteger(ctx, "value");
                    // If the player lacks the capability, nothing is changed or sent, yet the
                    // command still returns 1.
                    player.getCapability(FearCapability.FEAR).ifPresent(fear -> {
                        fear.setFear(value);
                        player.m_213846_(Component.m_237113_("§aThe fear is set to " + value));
                    });
                    return 1;
                })
            ))
            .then(Commands.m_82127_("add").then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    // The amount argument has no bounds and accepts negatives, unlike set, which
                    // the argument type limits to 0..100.
                    int amount = IntegerArgumentType.getInteger(ctx, "amount");
                    player.getCapability(FearCapability.FEAR).ifPresent(fear -> {
                        fear.addFear(amount);
                        // The value in brackets is read back through getFear after addFear runs,
                        // so it shows what was actually stored rather than the old value plus
                        // amount.
                        player.m_213846_(Component.m_237113_("§aCurrent fear set " + amount + " (now " + fear.getFear() + ")"));
                    });
                    return 1;
                })
            ))
            .then(Commands.m_82127_("get")
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    player.getCapability(FearCapability.FEAR).ifPresent(fear -> {
                        player.m_213846_(Component.m_237113_("§eCurren fear: " + fear.getFear()));
                    });
                    return 1;
                })
            )
        );
    }
}
