/*
 * Persists one flag per world recording whether the reactor message has been shown. It starts
 * false and is saved under reactor_message_shown.
 */
package com.example.discai.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class ReactorMessageState extends SavedData {
    private boolean messageShown = false;

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("reactor_message_shown", messageShown);
        return tag;
    }

    public static ReactorMessageState load(CompoundTag tag) {
        ReactorMessageState state = new ReactorMessageState();
        state.messageShown = tag.m_128471_("reactor_message_shown");
        return state;
    }

    public boolean isMessageShown() {
        return messageShown;
    }

    /**
     * Calls m_77762_ on every set, even when the value is unchanged.
     */
    public void setMessageShown(boolean shown) {
        this.messageShown = shown;
        m_77762_();
    }
}
