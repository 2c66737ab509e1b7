// Stand-in for Brigadier, not the real class.
package com.mojang.brigadier;

public interface Message { String getString(); }
