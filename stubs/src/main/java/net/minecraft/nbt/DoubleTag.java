// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.io.*;

public class DoubleTag extends NumericTag {
    private final double data;
    private DoubleTag(double data) { this.data = data; }
    public static DoubleTag m_128500_(double data) { return new DoubleTag(data); }
    public Number value() { return data; }
    public byte m_7060_() { return 6; }
    public void write(DataOutput out) throws IOException { out.writeDouble(data); }
}
