// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
    public void m_94144_(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }
    public String m_94155_() { return value; }
    public void m_94199_(int length) { maxLength = length; if (value.length() > length) value = value.substring(0, length); }
    /**
     * Appends at the end; Minecraft's EditBox inserts at the cursor and replaces any selection.
     */
    public boolean m_5534_(char c, int modifiers) { if (!f_93624_ || !m_93696_() || c < ' ' || c == 127) return false; m_94144_(value + c); return true; }
    public boolean m_7933_(int key, int scanCode, int modifiers) { if (!f_93624_ || !m_93696_() || key != 259 || value.isEmpty()) return false; value = value.substring(0, value.length() - 1); return true; }
}
