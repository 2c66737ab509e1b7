// Stand-in for Brigadier.
package com.mojang.brigadier.context;

/**
 * Brigadier's getEnd, getLength and between are absent from this stub; read end() instead.
 */
public record StringRange(int start, int end) {
    public static StringRange at(int pos) { return new StringRange(pos, pos); }
    public static StringRange encompassing(StringRange a, StringRange b) { return new StringRange(Math.min(a.start, b.start), Math.max(a.end, b.end)); }
    public int getStart() { return start; }
    public boolean isEmpty() { return start == end; }
}
