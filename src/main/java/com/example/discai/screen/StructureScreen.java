/*
 * Client screen for the structure block. Init fills one name box and two rows of three number
 * boxes, for offset and size. It takes these values from the block entity when the client has it
 * loaded, and from fixed defaults otherwise. Each button sends a StructureBlockPacket with the
 * current text of all boxes and an action code. Numbers are parsed only at click time through num,
 * so typing is never checked.
 */
package com.example.discai.screen;

import com.example.discai.block.entity.CustomStructureBlockEntity;
import com.example.discai.menu.CustomStructureMenu;
import com.example.discai.network.ModMessages;
import com.example.discai.network.StructureBlockPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

// Экран блока структуры: имя, смещение, размер; кнопки Save / Load / Detect шлют пакет на сервер
public class StructureScreen extends AbstractContainerScreen<CustomStructureMenu> {
    /**
     * Init runs again when the window is resized and rebuilds these boxes from the block entity,
     * so edits not yet sent are lost.
     */
    private EditBox name;
    private final EditBox[] offset = new EditBox[3];
    private final EditBox[] size = new EditBox[3];

    public StructureScreen(CustomStructureMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Начальные значения — из блока на клиенте, если он есть
        String structureName = "my_structure";
        // Defaults used when the client has no CustomStructureBlockEntity at the menu's position:
        // name my_structure, offset (0, 1, 0), size (5, 5, 5).
        BlockPos off = new BlockPos(0, 1, 0), sz = new BlockPos(5, 5, 5);
        if (Minecraft.m_91087_().f_91073_ != null && Minecraft.m_91087_().f_91073_.m_7702_(f_97732_.getPos()) instanceof CustomStructureBlockEntity be) {
            structureName = be.getStructureName();
            off = be.getOffset();
            sz = be.getSize();
        }
        // Centres a 200-pixel column: on a 400 by 300 screen x = 100 and y = 90. Rows are at y, y
        // + 30 and y + 60, and the buttons are at y + 90.
        int x = f_96543_ / 2 - 100, y = f_96544_ / 2 - 60;
        name = box(x, y, 200, structureName);
        int[] o = {off.m_123341_(), off.m_123342_(), off.m_123343_()};
        int[] s = {sz.m_123341_(), sz.m_123342_(), sz.m_123343_()};
        for (int i = 0; i < 3; i++) {
            // Boxes are 64 wide and start 68 apart, leaving 4-pixel gaps; the third ends at 136 +
            // 64 = 200, lining up with the name box.
            offset[i] = box(x + i * 68, y + 30, 64, String.valueOf(o[i]));
            size[i] = box(x + i * 68, y + 60, 64, String.valueOf(s[i]));
        }
        m_142416_(Button.m_253074_(Component.m_237113_("Save"), b -> send(StructureBlockPacket.SAVE)).m_252987_(x, y + 90, 64, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Load"), b -> send(StructureBlockPacket.LOAD)).m_252987_(x + 68, y + 90, 64, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Detect"), b -> send(StructureBlockPacket.DETECT)).m_252987_(x + 136, y + 90, 64, 20).m_253136_());
    }

    private EditBox box(int x, int y, int width, String value) {
        EditBox box = new EditBox(f_96547_, x, y, width, 20, Component.m_237113_(value));
        box.m_94199_(64);
        box.m_94144_(value);
        return m_142416_(box);
    }

    /**
     * Trims the text first. Text that is not an int, such as "abc" or "12.5", becomes 0 instead of
     * stopping the send.
     */
    private static int num(EditBox box) {
        try {
            return Integer.parseInt(box.m_94155_().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The name goes out as typed, without trimming; only the six numbers pass through num.
     */
    private void send(int action) {
        ModMessages.sendToServer(new StructureBlockPacket(f_97732_.getPos(), name.m_94155_(),
                new BlockPos(num(offset[0]), num(offset[1]), num(offset[2])),
                new BlockPos(num(size[0]), num(size[1]), num(size[2])), action));
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }
}
