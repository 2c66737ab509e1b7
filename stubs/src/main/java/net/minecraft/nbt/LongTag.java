// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.io.*;

public class LongTag extends NumericTag {
    private final long data;
    private LongTag(long data) { this.data = data; }
    /**
     * New object each call; Minecraft caches small values.
     */
    public static LongTag m_128882_(long data) { return new LongTag(data); }
    public Number value() { return data; }
    public byte m_7060_() { return 4; }
    public void write(DataOutput out) throws IOException { out.writeLong(data); }
}
