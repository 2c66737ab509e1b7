// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.util.HostOutput;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }
    /**
     * Registers no built-in commands; Minecraft adds its own before posting this event.
     */
    public Commands() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)); }
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    public int m_230957_(CommandSourceStack source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        CommandEvent event = new CommandEvent(dispatcher.parse(command, source));
        if (MinecraftForge.EVENT_BUS.post(event)) return 0;
        // Failures are printed to HostOutput; Minecraft sends them back to the source.
        try { return dispatcher.execute(event.getParseResults()); }
        catch (CommandSyntaxException e) { HostOutput.line("command", source.m_81368_() + ": " + e.getMessage()); }
        catch (RuntimeException e) { HostOutput.line("command", source.m_81368_() + ": An unexpected error occurred trying to execute that command: " + e); }
        return 0;
    }
}
