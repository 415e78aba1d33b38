package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;

/** A chat kept by ChatStore, with the user it belongs to. */
final class StoreEntry {
	final int userId;
	final BBBuddyChat chat;

	StoreEntry(BBBuddyChat chat) {
		this.userId = chat.getUserId();
		this.chat = chat;
	}
}
