/*
 * Decodes stored chat content into typed values: mention-expanded text, image names, a location, a
 * contact id, a sticker, voice data and web, game, URL and forum share messages. Each parser first
 * removes the ChatItemInfo envelope, through unwrapContent or, for images, getByteContent
 * directly. It then decodes the inner bytes with the shared Wire instance. Decode failures that
 * reach a catch are logged, and the method returns null, or 0 for a contact.
 */
package com.veltenex.cache;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalStickerRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;
import LocalApp.AuthCache.LocalWebRawInfo;

import android.util.Pair;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.AvatarManager;
import com.veltenex.util.Logger;
import com.squareup.wire.Wire;
import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.ContactInfo;
import com.sellevel.discussion.local.ImageInfo;
import com.sellevel.discussion.local.LocationInfo;
import com.sellevel.discussion.local.MessageTag;
import com.sellevel.discussion.local.TextInfo;
import com.sellevel.discussion.local.VoiceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content is a ChatItemInfo wrapper whose content bytes hold the typed message. Every parser
 * unwraps first, then decodes the type it expects.
 */
public class WireContentParser implements ContentParser {

	/**
	 * One Wire instance is shared by all parsers and threads.
	 */
	private static Wire WIRE = new Wire();

	/**
	 * The parser keeps no instance fields, so this one object can be shared by every caller of
	 * getInstance.
	 */
	private static final WireContentParser instance = new WireContentParser();

	public static WireContentParser getInstance() {
		return instance;
	}

	@Override
	public Pair<String, List<BBUserTagInfo>> parseText(byte[] content) {
		// A bad envelope makes unwrapContent throw IOException, which ends in the outer catch and
		// returns null.
		try {
			TextInfo textInfo = WIRE.parseFrom(unwrapContent(content),
					TextInfo.class);
			// The raw text still holds each mention's placeholder span; the passes below replace
			// those spans with "@" plus a display name.
			String text = textInfo.Content;
			List<BBUserTagInfo> tags = new ArrayList<BBUserTagInfo>();
			// With no tags, the text is returned unchanged with an empty tag list.
			if (textInfo.Tags != null) {
				// original order
				List<MessageTag> tagCopy = new ArrayList<MessageTag>(
						textInfo.Tags);
				// The first pass walks tags by ascending offset, adding up how much earlier
				// replacements grow the text. It records each tag's final offset. Example: "hi XY
				// and Z" with tags (3,2,"Ann") and (10,1,"Bo") gives 3 and 12, since "@Ann" adds
				// 2.
				Collections.sort(tagCopy, new TagOffsetComparator(this));

				Map<Integer, Integer> orderMapping = new HashMap<Integer, Integer>();
				int extraLength = 0;
				for (int i = 0; i < tagCopy.size(); i++) {
					MessageTag messageTag = tagCopy.get(i);
					BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(messageTag.Id);
					// The key is the tag's position in ascending order, not its id, so the second
					// pass can find the offset by index.
					orderMapping.put(i, messageTag.Offset + extraLength);
					// Growth per tag is the display name plus one for "@", minus the span it
					// replaces: "Ann" over "XY" adds 3+1-2 = 2.
					extraLength += userInfo.getDisplayName().length() + 1
							- messageTag.Length;
				}

				// reverse order, no need to care about the offset
				Collections.sort(tagCopy, new TagReverseOffsetComparator(this));
				// In the example, "Z" at 10 is replaced first and then "XY" at 3, giving "hi @Ann
				// and @Bo". The earlier splice only moved text after offset 10, so offset 3 is
				// still correct.
				for (int i = 0; i < tagCopy.size(); i++) {
					MessageTag messageTag = tagCopy.get(i);
					BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(messageTag.Id);
					// If a tag's span runs past the current text, substring throws before the add,
					// so no tag info is recorded for that mention.
					try {
						text = text.substring(0, messageTag.Offset) + "@"
								+ userInfo.getDisplayName()
								+ text.substring(messageTag.Offset
										+ messageTag.Length);
						// Index size-1-i maps a descending position back to its ascending one.
						// This holds only if the two comparators give exact reverse orders. The
						// stored length includes the "@".
						tags.add(new BBUserTagInfo(messageTag.Id,
								orderMapping.get(tagCopy.size() - 1 - i),
								userInfo.getDisplayName().length() + 1));
					} catch (IndexOutOfBoundsException ex) {
						Logger.exception(ex);
						AppSignatureChecker.throwIfDebug(ex.getMessage());
					}
				}
			}
			// Tags are listed in descending offset order, the order of the second pass, not the
			// order in the message.
			return new Pair<String, List<BBUserTagInfo>>(text, tags);
		} catch (IOException e) {
			Logger.exception(e);
		}
		return null;
	}

	@Override
	public TransferMedia parseImage(byte[] content, String subImageType) {
		try {
			// Calls getByteContent rather than unwrapContent, and the catch below takes any
			// Exception, not only IOException.
			ImageInfo imageInfo = WIRE.parseFrom(getByteContent(content),
					ImageInfo.class);
			TransferMedia thumbInfo = new TransferMedia();
			thumbInfo.setImageName(imageInfo.ImageUrl);
			thumbInfo.setThumbName(imageInfo.ThumbUrl);
			// The label comes from the caller's sub-type argument, not from the decoded message.
			thumbInfo.setLabel(subImageType);
			return thumbInfo;
		} catch (Exception e) {
			Logger.exception(e);
		}
		return null;
	}

	@Override
	public GeoLocation parseLocation(byte[] content) {
		try {
			LocationInfo info = WIRE.parseFrom(unwrapContent(content),
					LocationInfo.class);
			// The fourth GeoLocation argument is always an empty string here.
			return new GeoLocation(info.Latitude, info.Longitude, info.Memo, "");
		} catch (IOException e) {
			Logger.exception(e);
		}
		return null;
	}

	@Override
	public int parseContact(byte[] content) {
		try {
			ContactInfo info = WIRE.parseFrom(unwrapContent(content),
					ContactInfo.class);
			// Failure also returns 0, so a zero user id cannot be told apart from a parse error.
			return info.userid;
		} catch (IOException e) {
			Logger.exception(e);
		}
		return 0;
	}

	@Override
	public String parseSticker(byte[] content) {
		try {
			LocalStickerRawInfo info = WIRE.parseFrom(unwrapContent(content),
					LocalStickerRawInfo.class);
			return info.stickerURL;
		} catch (IOException e) {
			Logger.exception(e);
		}
		return null;
	}

	@Override
	public String parseVoiceNoteId(byte[] content) {
		try {
			VoiceInfo info = WIRE.parseFrom(unwrapContent(content),
					VoiceInfo.class);
			return info.VoiceUrl;
		} catch (IOException e) {
			Logger.exception(e);
		}
		return null;
	}

	@Override
	public String parseVoiceNote(byte[] content,
			StringBuffer totallyPlayedSecond, StringBuffer audioDuration) {
		try {
			VoiceInfo info = WIRE.parseFrom(unwrapContent(content),
					VoiceInfo.class);
			int length = info.TimeLength;
			Logger.debug("Voice Length:%d id:%s", length, info.VoiceUrl);
			// Both buffers are appended to, so any earlier contents stay in front of the voice URL
			// and the length.
			totallyPlayedSecond.append(info.VoiceUrl);
			audioDuration.append(length);
			return info.VoiceUrl;
		} catch (IOException e) {
			Logger.exception(e);
			// A decode failure happens before either append, so both buffers are left as they
			// were.
			return null;
		}
	}

	/**
	 * Turns getByteContent's null into an IOException, so the typed parsers handle a bad envelope
	 * in the same catch as a bad inner message.
	 */
	private byte[] unwrapContent(byte[] content) throws IOException {
		byte[] inner = getByteContent(content);
		if (inner == null) {
			throw new IOException("Failed to parse ChatItemInfo envelope");
		}
		return inner;
	}

	/**
	 * Unwraps the ChatItemInfo envelope. Returns null when the envelope fails to parse.
	 */
	public byte[] getByteContent(byte[] content) {
		try {
			ChatItemInfo itemInfo = WIRE.parseFrom(content, ChatItemInfo.class);
			// Only the envelope's content field is kept; its other fields are dropped.
			return itemInfo.content.toByteArray();
		} catch (IOException e) {
			Logger.exception(e);
			return null;
		}
	}

	@Override
	public LocalWebRawInfo parseRichContentItem(byte[] content) {
		try {
			// The decoded message is returned as is, with no field conversion, as in the game, URL
			// and forum parsers below.
			LocalWebRawInfo info = WIRE.parseFrom(unwrapContent(content),
					LocalWebRawInfo.class);
			return info;
		} catch (IOException e) {
			Logger.exception(e);
		}
		return null;
	}

	@Override
	public LocalGameImageRawInfo parseGameImageInfo(byte[] content) {
		try {
			LocalGameImageRawInfo info = WIRE.parseFrom(unwrapContent(content),
					LocalGameImageRawInfo.class);
			return info;
		} catch (IOException e) {
			// Only a fixed message is logged here, not the exception, unlike parsers that call
			// Logger.exception.
			Logger.error("Square Failed to parse Content LocalLocationRawInfo");
		}
		return null;
	}

	@Override
	public LocalGameFormattedRawInfo parseGameMessageInfo(byte[] content) {
		try {
			LocalGameFormattedRawInfo info = WIRE.parseFrom(unwrapContent(content),
					LocalGameFormattedRawInfo.class);
			return info;
		} catch (IOException e) {
			Logger.exception(e);
		}
		return null;
	}

	@Override
	public LocalGameURLRawInfo parseGameUrlSharingInfo(byte[] content) {
		try {
			LocalGameURLRawInfo info = WIRE.parseFrom(unwrapContent(content),
					LocalGameURLRawInfo.class);
			return info;
		} catch (IOException e) {
			// The same applies here and in the next two parsers: the cause of the failure is not
			// logged.
			Logger.error("Wire Failed to parse Content LocalRawInfo");
		}
		return null;
	}
	
	@Override
	public LocalURLRawInfo parseContentSharingInfo(byte[] content) {
		try {
			LocalURLRawInfo info = WIRE.parseFrom(unwrapContent(content),
					LocalURLRawInfo.class);
			return info;
		} catch (IOException e) {
			Logger.error("Square Failed to parse Content LocalRawInfo");
		}
		return null;
	}

	@Override
	public LocalForumShareInfo parseForumSharingInfo(byte[] content) {
		try {
			LocalForumShareInfo info = WIRE.parseFrom(unwrapContent(content),
					LocalForumShareInfo.class);
			return info;
		} catch (IOException e) {
			// Returns null on failure, so callers have to check for null before reading the share
			// fields.
			Logger.error("Square failed to parse LocalForumShareInfo in BTGroupContentParser");
		}
		return null;
	}
}
