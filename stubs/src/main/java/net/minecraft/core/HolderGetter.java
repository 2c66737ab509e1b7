// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

public interface HolderGetter<T> {
    Registry<T> registry();
}
