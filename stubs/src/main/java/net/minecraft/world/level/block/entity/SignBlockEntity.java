// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText(), backText = new SignText();
    public SignBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58924_, pos, state); }
    public SignText m_277157_(boolean front) { return front ? frontText : backText; }
    public boolean m_276956_(SignText text, boolean front) { if (front) frontText = text; else backText = text; m_6596_(); return true; }
    @Override protected void m_183515_(CompoundTag tag) { tag.m_128365_("front_text", write(frontText)); tag.m_128365_("back_text", write(backText)); }
    @Override public void m_142466_(CompoundTag tag) { frontText = read(tag.m_128469_("front_text")); backText = read(tag.m_128469_("back_text")); }
    private static CompoundTag write(SignText text) {
        ListTag messages = new ListTag();
        // Lines are stored as plain strings, without Minecraft's JSON text, color, glow and
        // filtered lines.
        for (int i = 0; i < 4; i++) messages.add(StringTag.m_129297_(text.m_276945_(i, false).getString()));
        CompoundTag tag = new CompoundTag(); tag.m_128365_("messages", messages); return tag;
    }
    private static SignText read(CompoundTag tag) {
        SignText text = new SignText();
        ListTag messages = tag.m_128437_("messages", 8);
        // Each line becomes literal text, where Minecraft parses JSON.
        for (int i = 0; i < Math.min(4, messages.size()); i++) text = text.m_276913_(i, Component.m_237113_(messages.m_128778_(i)));
        return text;
    }
}
