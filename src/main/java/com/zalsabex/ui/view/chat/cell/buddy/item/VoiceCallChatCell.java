package com.zalsabex.ui.view.chat.cell.buddy.item;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

/** A voice call made ("vcall") or received ("vcall.r") in the chat. */
public final class VoiceCallChatCell extends TextChatCell {
    @Override
    protected String getText() {
        return "[" + ResourceUtils.getString(R.string.text_chat_history_voice_call) + "]";
    }
}
