// Stand-in for Forge 47 (not the real class): plain, so DiscAI runs here.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    String getType() { Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]; return (t instanceof ParameterizedType p ? p.getRawType() : t).getTypeName(); }
}
