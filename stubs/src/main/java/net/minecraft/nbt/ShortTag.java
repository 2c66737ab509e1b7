// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.io.*;

public class ShortTag extends NumericTag {
    private final short data;
    private ShortTag(short data) { this.data = data; }
    public static ShortTag m_129258_(short data) { return new ShortTag(data); }
    public Number value() { return data; }
    public byte m_7060_() { return 2; }
    public void write(DataOutput out) throws IOException { out.writeShort(data); }
}
