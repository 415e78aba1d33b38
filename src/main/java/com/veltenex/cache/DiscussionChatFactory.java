package com.veltenex.cache;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.GameInfo;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.model.share.GameImageSource;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.sellevel.discussion.local.ChatItemInfo$Builder;
import com.sellevel.discussion.local.ContactInfo$Builder;
import com.sellevel.discussion.local.ImageInfo$Builder;
import com.sellevel.discussion.local.LocationInfo$Builder;
import com.sellevel.discussion.local.MessageTag;
import com.sellevel.discussion.local.MessageTag$Builder;
import com.sellevel.discussion.local.TextInfo$Builder;
import com.sellevel.discussion.local.VoiceInfo$Builder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the outgoing discussion messages (state 0, sent by the current user). Their content is a
 * ChatItemInfo: the kind's tag, the sub tag and the kind's own message; the kinds a buddy chat
 * also has carry the same message as there. The discussion id is set by whoever sends the item.
 */
public final class DiscussionChatFactory implements ChatItemFactory {

	private static DiscussionChatItem newItem(long id, String tag, String subTag, byte[] body) {
		ChatItemInfo$Builder info = new ChatItemInfo$Builder();
		info.Tag(tag);
		info.SubTag(subTag);
		info.content(ByteString.of(body == null ? new byte[0] : body));
		BBDiscussionChat chat = new BBDiscussionChat();
		chat.setMsgid(id);
		chat.setMetatag(tag);
		chat.setSubMetaTag(subTag == null ? "" : subTag);
		chat.setContent(info.build().toByteArray());
		chat.setTimestamp(TimeUtil.now());
		chat.setCreatetime(TimeUtil.currentTimeMillis());
		chat.setState(0);
		return new DiscussionChatItem(chat);
	}

	private static DiscussionChatItem newItem(long id, String tag, Message body) {
		return newItem(id, tag, null, body.toByteArray());
	}

	private static DiscussionChatItem wrap(BBBuddyChat chat) {
		return chat == null ? null : newItem(chat.getMsgid(), chat.getMetatag(), chat.getSubMetaTag(), chat.getContent());
	}

	@Override
	public ChatItem newRichTextMessage(long id, String url) {
		byte[] web = ForumShareEncoder.buildWebRawInfo(url);
		return web == null ? null : newItem(id, "web", null, web);
	}

	@Override
	public ChatItem newTextItem(long id, String text, BBUserTagInfo[] userTags) {
		TextInfo$Builder info = new TextInfo$Builder();
		info.Content(text);
		if (userTags != null) {
			List<MessageTag> tags = new ArrayList<MessageTag>();
			for (BBUserTagInfo tag : userTags) {
				tags.add(new MessageTag$Builder().Id(tag.getUserId()).Offset(tag.getOffset()).Length(tag.getLength()).build());
			}
			info.Tags(tags);
		}
		return newItem(id, "text", info.build());
	}

	@Override
	public ChatItem newImageItem(long id, long thumbId, String thumb, String mime, int w, int h, String url) {
		return newItem(id, "img", mime, new ImageInfo$Builder().ImageUrl(url).ThumbUrl(thumb).build().toByteArray());
	}

	@Override
	public ChatItem newVoiceItem(long id, String path, int durationNumber) {
		return newItem(id, "vn", new VoiceInfo$Builder().VoiceUrl(path).TimeLength(durationNumber).build());
	}

	@Override
	public ChatItem newLocationItem(long id, GeoLocation loc) {
		return newItem(id, "loc", new LocationInfo$Builder().Latitude(loc.latitude).Longitude(loc.longitude).Memo(loc.address).build());
	}

	@Override
	public ChatItem newStickerItem(long id, String key) {
		return wrap(ChatMessageCodec.createStickerChat(id, key));
	}

	@Override
	public ChatItem newForumSharingItem(long id, ForumShareInfo info) {
		return newItem(id, "forum.share", null, ForumShareEncoder.buildShareInfo(info));
	}

	@Override
	public ChatItem newContentSharingItem(long id, String title, String name, String desc, String uri, int source, boolean flag) {
		return wrap(ChatMessageCodec.createUrlChat(id, title, desc, name, uri, source, flag));
	}

	@Override
	public ChatItem newContactItem(long id, int contact) {
		return newItem(id, "vcard", new ContactInfo$Builder().userid(contact).build());
	}

	@Override
	public ChatItem newScreenShotAlert(long id) {
		return newItem(id, "screenshot", null, null);
	}

	/**
	 * A new message (new id, now) with the kind and content of the given one.
	 */
	@Override
	public ChatItem reGenerateItem(ChatItem item) {
		DiscussionChatItem copy = newItem(IdGenerator.getInstance().nextId(), item.getMetaTag(), item.getSubMetaTag(), null);
		copy.setContent(item.getContent());
		return copy;
	}

	@Override
	public ChatItem newGameMessageItem(long id, GameFormattedSource pair) {
		return wrap(ChatMessageCodec.createGameFormattedChat(id, pair));
	}

	@Override
	public ChatItem newGameImageItem(long id, GameImageSource pair) {
		return wrap(ChatMessageCodec.createGameImageChat(id, pair));
	}

	@Override
	public ChatItem newGameUrlSharingItem(long id, String key, String title, String description, String thumbUrl, int status, GameInfo gameInfo) {
		return wrap(ChatMessageCodec.createGameUrlChat(id, title, description, thumbUrl, key, status, gameInfo));
	}
}
