package com.veltenex.model.message;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;

/** A buddy chat's voice note; a transcript describes it by its length. */
public final class VoiceNoteMessage {
    private String seconds;

    public VoiceNoteMessage(BBBuddyChat chat) {
        StringBuffer name = new StringBuffer();
        StringBuffer length = new StringBuffer();
        if (ChatMessageCodec.extractVoiceName(chat.getContent(), name, length) != null) {
            seconds = length + "\"";
        }
    }

    public String getDescription() {
        return seconds;
    }
}
