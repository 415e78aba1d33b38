/*
 * Sends a shared link, plus an optional typed note, to one buddy after the sender reports a send.
 * onSend builds a URL chat from the captured LinkShareInfo and sends it to the first buddy in the
 * list. It then posts the chat locally under "local_chat_arrived". It does the same for a text
 * chat when the note is not blank, and finally shows a toast and closes the create view.
 */
package com.zalsabex.ui.view.chat.create;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.share.SendCallback;
import com.zalsabex.ui.view.contact.model.BuddyItem;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.prefs.ToastManager;
import com.veltenex.sender.ChatSender;
import com.veltenex.util.ResourceUtils;

import java.util.List;

final class BuddyChatSendCallback implements SendCallback {
	final BTChatCreateView chatView;

	final LinkShareInfo chatData;
	/**
	 * Only element 0 is read, so the list must be non-empty and that element must be a BuddyItem.
	 */
	final List buddyList;

	BuddyChatSendCallback(BTChatCreateView view, LinkShareInfo chatData, List buddyList) {
		chatView = view;

		this.chatData = chatData;
		this.buddyList = buddyList;
	}

	@Override
	public final void onSend(Object data, int type) {
		// Each message takes a fresh id from IdGenerator, so the link chat and the note chat get
		// different ids.
		BBBuddyChat chat = ChatMessageCodec.createUrlChat(
				Long.valueOf(IdGenerator.getInstance().nextId()),
				chatData.getTitle(), chatData.getDescription(),
				chatData.getUrl(), chatData.getImageUrl(),
				chatData.getContentType(), chatData.getCategory());
		ChatSender.getInstance().send(((BuddyItem)buddyList.get(0)).getBuddyInfo().getUserId(), chat);
		Event2 event = new Event2(chat);
		// Posting after the send hands the outgoing chat to any local listener on this key.
		EventBus2.getInstance().post("local_chat_arrived", event);

		// data must be a non-null String. A whitespace-only note such as "  " trims to empty, so
		// only the link is sent.
		String dataString = (String) data;
		if (!TextUtils.isEmpty(dataString.trim())) {
			chat = ChatMessageCodec.createTextChat(
				Long.valueOf(IdGenerator.getInstance().nextId()),
				(String) data);
			ChatSender.getInstance().send(((BuddyItem)buddyList.get(0)).getBuddyInfo().getUserId(), chat);
			event = new Event2(chat);
			EventBus2.getInstance().post("local_chat_arrived", event);
		}
		ToastManager.showToast(ResourceUtils.getString(R.string.label_sent_successfully));
		chatView.finishActivity();
	}
}
