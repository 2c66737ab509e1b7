// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

public class ByteArrayTag implements Tag {
    private final byte[] data;
    public ByteArrayTag(byte[] data) { this.data = data; }
    public byte[] m_128227_() { return data; }
    public byte m_7060_() { return 7; }
    public Tag m_6426_() { return new ByteArrayTag(data.clone()); }
    /**
     * Uses the Arrays.toString form; Minecraft writes SNBT such as [B;1B,2B].
     */
    public String m_7916_() { return Arrays.toString(data); }
    public void write(DataOutput out) throws IOException { out.writeInt(data.length); out.write(data); }
}
