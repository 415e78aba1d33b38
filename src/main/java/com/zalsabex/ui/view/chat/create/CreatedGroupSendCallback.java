/*
 * Sends a shared link and an optional note into a newly created discussion group after the sender
 * reports a send. Each chat carries the group id and goes through ChatMessageSender, and no local
 * event is posted. Afterwards it shows a toast and closes the create view, which it reaches
 * through the GroupCreatedHandler.
 */
package com.zalsabex.ui.view.chat.create;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.share.SendCallback;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.MessageContentParser;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.util.ResourceUtils;

final class CreatedGroupSendCallback implements SendCallback {
	final GroupCreatedHandler createdHandler;

	/**
	 * This is the boxed id taken from the group-created event; it is unboxed when the text chat is
	 * built.
	 */
	final Long groupId;

	final LinkShareInfo chatData;

	CreatedGroupSendCallback(GroupCreatedHandler createdHandler, Long groupId, LinkShareInfo chatData) {
		this.createdHandler = createdHandler;

		this.groupId = groupId;
		this.chatData = chatData;
	}

	@Override
	public final void onSend(Object data, int type) {
		BBDiscussionChat chat = MessageContentParser.createLinkShareChat(
				groupId,
				chatData.getUrl(), chatData.getTitle(), chatData.getDescription(),
				chatData.getImageUrl(), chatData.getSourceName(), chatData.getSourceIcon());
		ChatMessageSender.getInstance().send(chat);

		String dataString = (String) data;
		// data must be a non-null String. A blank or whitespace-only note sends only the link.
		if (!TextUtils.isEmpty(dataString.trim())) {
			chat = MessageContentParser.createTextChat(groupId.longValue(), (String) data);
			ChatMessageSender.getInstance().send(chat);
		}
		ToastManager.showToast(ResourceUtils.getString(R.string.label_sent_successfully));
		createdHandler.chatView.finishActivity();
	}
}
