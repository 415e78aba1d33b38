package com.veltenex.session;

import android.content.Context;
import android.content.Intent;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.config2.AppContext;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.manager.ChatPresenceManager;
import com.veltenex.notification.NotificationBuilder;
import com.veltenex.prefs.ActivityRouter;

/**
 * Turns a buddy chat that arrived ("chat_arrived") into a message notification: the sender as
 * title, the text (or the message's kind) as message, opening the chat with the sender; none while
 * that chat is on screen.
 */
final class ChatNotificationListener extends MainThreadListener {

	private final MessageBus bus;

	ChatNotificationListener(MessageBus bus) {
		this.bus = bus;
	}

	@Override
	public void onEvent(Event2 event) {
		if (event == null || !(event.data instanceof BBBuddyChat)) {
			return;
		}
		BBBuddyChat chat = (BBBuddyChat) event.data;
		int userId = chat.getFromId();
		if (userId == 0 || ChatPresenceManager.getInstance().isActiveChat(userId)) {
			return;
		}
		Context context = AppContext.getApplication();
		Intent intent = new Intent(context, ActivityRouter.getInstance().getActivityClass("CHAT"));
		intent.putExtras(ChatManager.buildChatBundle(userId));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String text = chat.getMetatag() != null && chat.getMetatag().startsWith("text")
				? ChatMessageCodec.extractTextFromMultiFormat(chat.getContent()) : chat.getMetatag();
		bus.post(NotificationBuilder.newBuilder().setId(userId).setType(0)
				.setTitle(AvatarManager.getInstance().getUserInfo(userId).getDisplayName())
				.setMessage(text).setIntent(intent).build());
	}
}
