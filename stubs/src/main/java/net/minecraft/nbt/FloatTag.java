// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.io.*;

public class FloatTag extends NumericTag {
    private final float data;
    private FloatTag(float data) { this.data = data; }
    public static FloatTag m_128566_(float data) { return new FloatTag(data); }
    public Number value() { return data; }
    public byte m_7060_() { return 5; }
    public void write(DataOutput out) throws IOException { out.writeFloat(data); }
}
