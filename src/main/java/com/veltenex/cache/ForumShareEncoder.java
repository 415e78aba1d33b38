/*
 * Turns share data into serialized Wire messages for storage. A web share's JSON string becomes
 * one LocalWebRawInfo. A forum share becomes one LocalForumShareInfo that carries a single
 * attachment, whose payload is itself a serialized nested message. The share type selects the
 * attachment: a URL attachment for type 2, or an image attachment whose metaInfo reads "gif" for
 * type 4 and "image" for every other type. Image shares are built by one private helper, so gif
 * and image shares differ only in that metaInfo string.
 */
package com.veltenex.cache;

import LocalApp.AuthCache.LocalForumShareAttachment;
import LocalApp.AuthCache.LocalForumShareAttachment$Builder;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage$Builder;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl$Builder;
import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalForumShareInfo$Builder;
import LocalApp.AuthCache.LocalWebRawInfo;
import LocalApp.AuthCache.LocalWebRawInfo$Builder;

import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForumShareEncoder {
	public static byte[] buildWebRawInfo(String strJsonWeb) {
		byte[] root = null;
		try {
			// All seven keys below are required. A missing key or malformed JSON throws
			// JSONException, which is caught below.
			JSONObject object = new JSONObject(strJsonWeb);
			LocalWebRawInfo$Builder builder = new LocalWebRawInfo$Builder();
			builder.Data(object.getString("data"));
			// The two booleans are stored as ints: true becomes 1 and false becomes 0.
			builder.Forwarding(object.getBoolean("allowForwarding") ? 1 : 0);
			builder.Layout(object.getBoolean("big") ? 1 : 0);
			builder.Tag(object.getString("tag"));
			builder.Title(object.getString("title"));
			builder.ThumbURL(object.getString("img"));
			builder.Text(object.getString("text"));
			root = builder.build().toByteArray();
		} catch (JSONException e) {
			// On failure the error is logged and null is returned, so callers must handle a null
			// result.
			Logger.error("Error Parsing Information %s", e);
		}

		return root;
	}
	/**
	 * Chooses the attachment shape from getType(); there is no rejected type, and anything not 2
	 * or 4 falls through to the image branch.
	 */
	public static byte[] buildShareInfo(ForumShareInfo forumShareInfo) {
		byte[] root = null;
		// type 2 shares a web link, type 4 a gif, anything else an image
		if (forumShareInfo.getType() == 2) {
			String title = forumShareInfo.getTitle();
			String content = forumShareInfo.getContent();
			int barId = forumShareInfo.getBarId();
			long threadId = forumShareInfo.getThreadId();
			long postId = forumShareInfo.getPostId();
			String thumbUrl = forumShareInfo.getThumbUrl();
			String url = forumShareInfo.getUrl();
			String barCoverImgID = forumShareInfo.getBarCoverImgId();
			String countryCode = forumShareInfo.getCountryCode();
			
			LocalForumShareInfo$Builder builder = new LocalForumShareInfo$Builder();
			builder.barid(barId);
			builder.threadid(threadId);
			builder.postid(postId);
			builder.title(title);
			builder.content(content);
			builder.barCoverImgID(barCoverImgID);
			builder.countryCode(countryCode);
			
			// add attachment now!
			LocalForumShareAttachmentRawUrl$Builder urlBuilder = new LocalForumShareAttachmentRawUrl$Builder();
			urlBuilder.thumbUrl(thumbUrl);
			urlBuilder.url(url);
			
			LocalForumShareAttachment$Builder attachmentBuilder = new LocalForumShareAttachment$Builder();
			// The URL attachment gets the tag "url" and no metaInfo; its info is the serialized
			// RawUrl message wrapped in a ByteString.
			attachmentBuilder.tag("url");
			attachmentBuilder.info(ByteString.of(urlBuilder.build().toByteArray()));
			
			List<LocalForumShareAttachment> attachmentList = new ArrayList<LocalForumShareAttachment>();
			attachmentList.add(attachmentBuilder.build());
			// The attachment list always holds exactly one entry.
			builder.attachment(attachmentList);
			
			root = builder.build().toByteArray();
			
		} else if (forumShareInfo.getType() == 4) {
			// For example, a type 4 share produces an attachment with tag "image" and metaInfo
			// "gif".
			root = buildImageShare(forumShareInfo.getTitle(),
					forumShareInfo.getContent(),
					forumShareInfo.getBarId(),
					forumShareInfo.getThreadId(),
					forumShareInfo.getPostId(),
					forumShareInfo.getFilename(),
					forumShareInfo.getBarCoverImgId(),
					forumShareInfo.getCountryCode(), 
					"gif");
		} else {
			// Type 2 and type 4 are handled above, so unknown type values also end up here as
			// plain images.
			root = buildImageShare(forumShareInfo.getTitle(),
					forumShareInfo.getContent(),
					forumShareInfo.getBarId(),
					forumShareInfo.getThreadId(),
					forumShareInfo.getPostId(),
					forumShareInfo.getFilename(),
					forumShareInfo.getBarCoverImgId(),
					forumShareInfo.getCountryCode(), 
					"image");
		}
		return root;
	}
	private static byte[] buildImageShare(String title,
			String content,
			int barId,
			long threadId,
			long postId,
			String imgFileName,
			String barCoverImgID,
			String countryCode,
			String tag) {
		// These are the same header fields the type 2 branch sets, so every share type carries
		// identical bar, thread, post, title, content, cover and country data.
		LocalForumShareInfo$Builder builder = new LocalForumShareInfo$Builder();
		builder.barid(barId);
		builder.threadid(threadId);
		builder.postid(postId);
		builder.title(title);
		builder.content(content);
		builder.barCoverImgID(barCoverImgID);
		builder.countryCode(countryCode);
		
		LocalForumShareAttachmentRawImage$Builder image = new LocalForumShareAttachmentRawImage$Builder();
		image.filename(imgFileName);
		
		LocalForumShareAttachment$Builder imageBuilder = new LocalForumShareAttachment$Builder();
		// The tag is fixed as "image" for both callers, and only metaInfo carries the passed "gif"
		// or "image".
		imageBuilder.tag("image");
		imageBuilder.metaInfo(tag);
		// The image attachment's payload is the serialized RawImage, which holds only the file
		// name.
		imageBuilder.info(ByteString.of(image.build().toByteArray()));
		
        List<LocalForumShareAttachment> attachmentList = new ArrayList<LocalForumShareAttachment>();
        attachmentList.add(imageBuilder.build());
        builder.attachment(attachmentList);
        
        // Returns the complete share, with its one attachment, as a single byte array.
        return builder.build().toByteArray();
	}
}
