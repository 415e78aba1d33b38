package com.veltenex.session;

import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.sender.ChatSender;
import com.veltenex.util.Logger;

final class SendImageTask implements Runnable {

	final ResendTask task;
	final byte[] bytes;
	final StringBuffer text;
	 
	SendImageTask(final ResendTask task, final byte[] contents, final StringBuffer originalImagePath) {
		this.task = task;
		bytes = contents;
		text = originalImagePath;
	}

	@Override
	public void run() {
		Logger.debug("send image message:%s", Long.valueOf(task.chat.getMsgid()).toString());
		ChatMessageCodec.fillMediaSendContent(bytes, text.toString(), task.chat);
		ChatSender.getInstance().sendChat(true, task.chat.getUserId(), task.chat, true);
	}
	
}
