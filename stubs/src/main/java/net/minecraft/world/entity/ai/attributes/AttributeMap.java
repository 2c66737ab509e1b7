// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeMap {
    private final Map<Attribute, Double> values;
    public AttributeMap(AttributeSupplier supplier) { values = new HashMap<>(supplier.values); }
    public boolean m_22171_(Attribute a) { return values.containsKey(a); }
    public double m_22181_(Attribute a) { Double v = values.get(a); if (v == null) throw new IllegalArgumentException("Can't find attribute " + a); return v; }
}
