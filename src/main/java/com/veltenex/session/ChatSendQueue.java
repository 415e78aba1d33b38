package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.sender.ChatSender;
import com.veltenex.session.queue.MessageQueue;
import com.veltenex.util.TimeUtil;

public final class ChatSendQueue extends MessageQueue {
	
	private static ChatSendQueue instance = new ChatSendQueue();

	@Override
	protected boolean __isItemValid(Object item) {
		BBBuddyChat chat = (BBBuddyChat) item;
		if (Math.abs(TimeUtil.now() - chat.getTimestamp()) > 60 * 10) {
			return false;
		}
		return true;
	}

	@Override
	protected void __send(Object item) {
		BBBuddyChat chat = (BBBuddyChat) item;
		ProtocolRequests.getInstance().sendChatMessage(chat);
	}

	@Override
	protected void _onItemShutdown(Object item) {
		discardChat((BBBuddyChat) item);
	}

	@Override
	protected void _onItemTimeout(Object item) {
		discardChat((BBBuddyChat) item);
	}
	
	public static ChatSendQueue getInstance() {
		return instance;
	}
	
	private ChatSendQueue() {}
	
	private void discardChat(BBBuddyChat chat) {
		ChatSender.getInstance().discard(chat);
		removeMsg(chat.getMsgid());
	}
	
	@Override
	protected void __onNonFatalError() {
		FileCacheManager.getInstance().reset();
	}
	
	@Override
	public void onAppTerminate() {
		shutdownAll();
	}
}
