// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;
import java.util.Arrays;

public class SignText {
    private final Component[] messages;
    public SignText() { this(new Component[] {Component.m_237119_(), Component.m_237119_(), Component.m_237119_(), Component.m_237119_()}); }
    private SignText(Component[] messages) { this.messages = messages; }
    /**
     * The filtered flag is ignored, while Minecraft returns the filtered line when asked.
     */
    public Component m_276945_(int line, boolean filtered) { return messages[line]; }
    public SignText m_276913_(int line, Component text) { Component[] m = Arrays.copyOf(messages, 4); m[line] = text; return new SignText(m); }
}
