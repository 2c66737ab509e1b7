// Stand-in for Brigadier.
package com.mojang.brigadier.context;

public class ParsedArgument<S, T> {
    private final StringRange range;
    private final T result;
    public ParsedArgument(int start, int end, T result) { range = new StringRange(start, end); this.result = result; }
    public StringRange getRange() { return range; }
    public T getResult() { return result; }
}
