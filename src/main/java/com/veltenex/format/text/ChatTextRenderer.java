package com.veltenex.format.text;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.cache.ChatItem;
import com.veltenex.chat.ChatMessageCodec;

/** The plain text of a text message, as a transcript shows it. */
public final class ChatTextRenderer {

	private final String text;

	public ChatTextRenderer(BBBuddyChat chat) {
		text = ChatMessageCodec.extractTextFromMultiFormat(chat.getContent());
	}

	public ChatTextRenderer(ChatItem item) {
		text = item.getContentParser().parseText(item.getContent()).first;
	}

	public String render() {
		return text;
	}
}
