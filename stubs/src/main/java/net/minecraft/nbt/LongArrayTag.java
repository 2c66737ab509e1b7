// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

public class LongArrayTag implements Tag {
    private final long[] data;
    public LongArrayTag(long[] data) { this.data = data; }
    public long[] m_128851_() { return data; }
    public byte m_7060_() { return 12; }
    public Tag m_6426_() { return new LongArrayTag(data.clone()); }
    /**
     * Plain list text, not Minecraft's SNBT form.
     */
    public String m_7916_() { return Arrays.toString(data); }
    public void write(DataOutput out) throws IOException { out.writeInt(data.length); for (long l : data) out.writeLong(l); }
}
