package com.zalsabex.ui.view.chat.cell.buddy.item;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.session.SettingsManager;
import com.veltenex.ui.control.BBChatVoiceNoteView;

/**
 * A voice note, sent ("vn") or received ("vn.r"): its length; a tap plays it, fetched from the file
 * server first when the device lacks it.
 */
public class VoiceNoteChatCell extends MediaChatCell {

    @Override
    protected View createContent(Context context, boolean own) {
        return new BBChatVoiceNoteView(context, own ? Gravity.RIGHT : Gravity.LEFT);
    }

    @Override
    protected void bindContent(View content) {
        StringBuffer name = new StringBuffer();
        StringBuffer length = new StringBuffer();
        final String voiceId = ChatMessageCodec.extractVoiceName(chat.getContent(), name, length);
        ((BBChatVoiceNoteView) content).setLength(length.length() == 0 ? 0 : Integer.parseInt(length.toString()));
        content.setOnClickListener(view -> SettingsManager.getInstance().playVoice(voiceId));
    }
}
