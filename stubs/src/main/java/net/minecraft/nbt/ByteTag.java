// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.io.*;

public class ByteTag extends NumericTag {
    private final byte data;
    private ByteTag(byte data) { this.data = data; }
    /**
     * New object each call; Minecraft returns cached instances.
     */
    public static ByteTag m_128266_(byte data) { return new ByteTag(data); }
    public Number value() { return data; }
    public byte m_7060_() { return 1; }
    public void write(DataOutput out) throws IOException { out.writeByte(data); }
    public static ByteTag m_128273_(boolean b) { return new ByteTag((byte) (b ? 1 : 0)); }
}
