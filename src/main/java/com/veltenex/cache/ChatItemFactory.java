/*
 * Declares one factory method per kind of chat message: rich text, plain text with user tags,
 * image, voice, location, sticker, forum and content sharing, contact, screenshot alert and three
 * game variants. Each method takes the message id first and returns a ChatItem. reGenerateItem
 * instead takes an existing item and returns a ChatItem. Callers choose the method that matches
 * the decoded payload.
 */
package com.veltenex.cache;

import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.GameInfo;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.model.share.GameImageSource;

public interface ChatItemFactory {
	public ChatItem newRichTextMessage(long id, String url);
	
	public ChatItem newTextItem(long id, String text, BBUserTagInfo [] userTags);
	
	/**
	 * Beside the full URL, an image item carries a separate thumbnail id and thumbnail string, a
	 * MIME type, and width and height.
	 */
	public ChatItem newImageItem(long id, long thumbId, String thumb, String mime, int w, int h, String url);
	
	public ChatItem newVoiceItem(long id, String path, int durationNumber);;
	
	public ChatItem newLocationItem(long id, GeoLocation loc);;
	
	public ChatItem newStickerItem(long id, String key);

	public ChatItem newForumSharingItem(long id, ForumShareInfo info);

	public ChatItem newContentSharingItem(long id, String title, String name, String desc, String uri, int source, boolean flag);

	public ChatItem newContactItem(long id, int contact);
	
	public ChatItem newScreenShotAlert(long id);

	public ChatItem reGenerateItem(ChatItem item);

	public ChatItem newGameMessageItem(long id, GameFormattedSource pair);

	public ChatItem newGameImageItem(long id, GameImageSource pair);

	public ChatItem newGameUrlSharingItem(long id, String key, String title, String description, String thumbUrl,
			int status, GameInfo gameInfo);
}
