package com.veltenex.model.message;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;

/** A buddy chat's text message. */
public final class TextMessage {
    private final BBBuddyChat chat;

    public TextMessage(BBBuddyChat chat) {
        this.chat = chat;
    }

    public String getText() {
        return ChatMessageCodec.extractTextFromMultiFormat(chat.getContent());
    }
}
