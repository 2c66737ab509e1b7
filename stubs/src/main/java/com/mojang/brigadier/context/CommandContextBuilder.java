// Stand-in for Brigadier.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandContextBuilder<S> {
    private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
    private final S source;
    private Command<S> command;
    private StringRange range;
    public CommandContextBuilder(S source, int start) { this.source = source; this.range = StringRange.at(start); }
    public S getSource() { return source; }
    public StringRange getRange() { return range; }
    public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) { arguments.put(name, argument); return this; }
    public CommandContextBuilder<S> withCommand(Command<S> command) { this.command = command; return this; }
    /**
     * The node is ignored and only the range widens; Brigadier also adds the node to the context's
     * node list.
     */
    public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange range) { this.range = StringRange.encompassing(this.range, range); return this; }
    public CommandContextBuilder<S> copy() { CommandContextBuilder<S> c = new CommandContextBuilder<>(source, range.start()); c.command = command; c.arguments.putAll(arguments); c.range = range; return c; }
    public CommandContext<S> build() { return new CommandContext<>(source, arguments, command); }
}
