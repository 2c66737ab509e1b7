// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number value();
    public int m_7047_() { return value().intValue(); }
    public long m_7046_() { return value().longValue(); }
    public short m_7053_() { return value().shortValue(); }
    public byte m_7063_() { return value().byteValue(); }
    public float m_7057_() { return value().floatValue(); }
    public double m_7061_() { return value().doubleValue(); }
    public Tag m_6426_() { return this; }
    /**
     * Lacks Minecraft's SNBT type suffixes.
     */
    public String m_7916_() { return value().toString(); }
}
