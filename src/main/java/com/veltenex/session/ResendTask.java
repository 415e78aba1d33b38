package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.loop.MainLoop;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.util.Logger;

import java.io.IOException;

final class ResendTask implements Runnable {

final ChatManager manager;
final BBBuddyChat chat;

ResendTask(final ChatManager manager, final BBBuddyChat chat) {
	this.manager = manager;
	this.chat = chat;
}

@Override
public void run() {
	StringBuffer originalImagePath = new StringBuffer();
	StringBuffer thumbnailPath = new StringBuffer();
	ChatMessageCodec.extractMediaPaths(chat.getContent(), originalImagePath, thumbnailPath);
	
	byte[] imageContents = null;
	byte[] thumbContents = null;
	try {
		imageContents = ImageFileStore.getInstance().readBytes(ImagePathResolver.getInstance().getImageFile(originalImagePath.toString()));
		thumbContents = ImageFileStore.getInstance()
							    		.readBytes(ImagePathResolver.getInstance().getThumbFile(thumbnailPath.toString()));
	} catch (IOException e) {
		Logger.exception(e);
		chat.setState(3);
		UserDatabaseManager.getStickerManager().save(chat);
		return ;
	}
	
	if (null == imageContents || null == thumbContents) {
		chat.setState(3);
		UserDatabaseManager.getStickerManager().save(chat);
	} else {
		final byte[] thumbContents_final = thumbContents;
		MainLoop.getInstance().post(new SendImageTask(this, thumbContents_final, originalImagePath));
	}
}
}
