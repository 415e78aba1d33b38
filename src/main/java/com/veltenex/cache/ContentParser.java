/*
 * Declares decoders that turn a message's raw byte payload into a typed value, one method per
 * content kind. Text decodes into its string paired with the tagged users. Most kinds return a
 * value of their own type, and the contact decodes to a bare int. Image and voice-note parsing
 * take extra arguments, a file path and two StringBuffers, beside the bytes.
 */
package com.veltenex.cache;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;
import LocalApp.AuthCache.LocalWebRawInfo;

import android.util.Pair;

import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.TransferMedia;

import java.util.List;

public interface ContentParser {
	Pair<String, List<BBUserTagInfo>> parseText(byte [] content);
	
	String parseVoiceNoteId(byte [] content);
	
	GeoLocation parseLocation(byte [] content);

	String parseSticker(byte [] content);

	int parseContact(byte [] content);

	LocalForumShareInfo parseForumSharingInfo(byte [] content);

	LocalURLRawInfo parseContentSharingInfo(byte [] content);

	LocalWebRawInfo parseRichContentItem(byte [] content);

	TransferMedia parseImage(byte[] content, String filePath);

	/**
	 * Besides returning a String, this takes two StringBuffer arguments alongside the payload.
	 */
	String parseVoiceNote(byte[] content, StringBuffer content2,
			StringBuffer contentRaw) ;

	LocalGameURLRawInfo parseGameUrlSharingInfo(byte [] content);
	
	LocalGameFormattedRawInfo parseGameMessageInfo(byte [] content);
	
	LocalGameImageRawInfo parseGameImageInfo(byte [] content);
}
