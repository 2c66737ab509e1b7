// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.io.*;

public class IntTag extends NumericTag {
    private final int data;
    private IntTag(int data) { this.data = data; }
    /**
     * New object each call; Minecraft caches small values.
     */
    public static IntTag m_128679_(int data) { return new IntTag(data); }
    public Number value() { return data; }
    public byte m_7060_() { return 3; }
    public void write(DataOutput out) throws IOException { out.writeInt(data); }
}
