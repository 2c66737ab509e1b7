// Stand-in for Brigadier (not the real class): plain, so DiscAI runs here.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.Message;
import java.util.function.BiFunction;

public class Dynamic2CommandExceptionType {
    private final BiFunction<Object, Object, Message> function;
    public Dynamic2CommandExceptionType(BiFunction<Object, Object, Message> function) { this.function = function; }
    public CommandSyntaxException createWithContext(StringReader reader, Object a, Object b) { return new CommandSyntaxException(function.apply(a, b), reader.getString(), reader.getCursor()); }
}
