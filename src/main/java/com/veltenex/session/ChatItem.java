package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;

/** One message of a buddy chat as the chat screen holds it. */
public final class ChatItem {
	public final BBBuddyChat chat;

	public ChatItem(BBBuddyChat chat) {
		this.chat = chat;
	}
}
