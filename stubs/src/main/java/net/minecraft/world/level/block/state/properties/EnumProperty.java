// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;
import java.util.*;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final Class<T> type;
    private EnumProperty(String name, Class<T> type) { super(name); this.type = type; }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) { return new EnumProperty<>(name, type); }
    public Optional<T> m_6215_(String value) { return Arrays.stream(type.getEnumConstants()).filter(e -> e.m_7912_().equals(value)).findFirst(); }
    public String m_6940_(T value) { return value.m_7912_(); }
}
