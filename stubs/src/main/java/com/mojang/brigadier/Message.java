// Stand-in for Brigadier (not the real class): plain, so DiscAI runs here.
package com.mojang.brigadier;

public interface Message { String getString(); }
