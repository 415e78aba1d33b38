/*
 * Converts chat messages between BBBuddyChat beans and the Wire-encoded payloads kept in their
 * content. fromChatInfo turns a server ChatInfo2 into a bean: it appends ".r" to the meta tag and
 * runs the message bytes through the ByteTransform that contentHandlers keys by the unsuffixed
 * tag. The create* factories build outgoing beans: each sets a meta tag and from id 0 (except
 * createInviteChat and createVoiceCallChat), encodes a type-specific Local*RawInfo or JSON body as
 * content, and stamps a state and the current time. The parse and extract helpers decode that
 * content back. On failure they log and return null, false, an empty string or a default rather
 * than throw. Protobuf decoding goes through the one static Wire instance.
 */
package com.veltenex.chat;

import Auth.Buddy.Common.MultiFormatChatItem;
import Auth.Buddy.Common.MultiFormatChatItem$Builder;
import Auth.Buddy.Common.MultiFormatChatList;
import Auth.Buddy.Common.MultiFormatChatList$Builder;
import Auth.Buddy.S2C.ChatInfo2;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;
import LocalApp.AuthCache.LocalContactRawInfo;
import LocalApp.AuthCache.LocalContactRawInfo$Builder;
import LocalApp.AuthCache.LocalForumShareAttachment;
import LocalApp.AuthCache.LocalForumShareAttachment$Builder;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage$Builder;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl$Builder;
import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalForumShareInfo$Builder;
import LocalApp.AuthCache.LocalGameExtraInfo;
import LocalApp.AuthCache.LocalGameExtraInfo$Builder;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo$Builder;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo$Builder;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo$Builder;
import LocalApp.AuthCache.LocalLocationRawInfo;
import LocalApp.AuthCache.LocalLocationRawInfo$Builder;
import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalMediaNetInfo$Builder;
import LocalApp.AuthCache.LocalMediaRawInfo;
import LocalApp.AuthCache.LocalMediaRawInfo$Builder;
import LocalApp.AuthCache.LocalMessageOptionsInfo;
import LocalApp.AuthCache.LocalStickerRawInfo;
import LocalApp.AuthCache.LocalStickerRawInfo$Builder;
import LocalApp.AuthCache.LocalURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo$Builder;
import LocalApp.AuthCache.LocalVoiceNoteRawInfo;
import LocalApp.AuthCache.LocalVoiceNoteRawInfo$Builder;
import LocalApp.AuthCache.LocalWebRawInfo;
import LocalApp.AuthCache.LocalWebRawInfo$Builder;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.util.media.ByteTransform;
import com.veltenex.util.media.ImageThumbParser;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.model.GameInfo;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.model.share.GameImageSource;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.voice.CallTimeouts;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so the helpers can be called from anywhere
 * without setup.
 */
public final class ChatMessageCodec
{
    /**
     * Created once when the class loads and reused by every protobuf decode below.
     */
    private static Wire wire = new Wire();

    /**
     * Keyed by the base meta tag without the ".r" suffix. Tags missing from the map leave the
     * incoming message bytes unchanged in fromChatInfo. The "img" entry only decides that a
     * transform happens; fromChatInfo then uses ImageThumbParser instead of the mapped transform.
     */
    private static final Map<String, ByteTransform> contentHandlers = new ContentHandlerMap();

    /**
     * Returns the concatenated text of every item whose Format is null, empty or "text", skipping
     * other formats. Example: items ("text","Hi "), ("img",…), (null,"there") give "Hi there". A
     * parse failure or a null ChatItems list yields "" rather than null, unlike
     * extractMessageText.
     */
    public static String extractTextFromMultiFormat(byte[] content) {
        String ret = "";
        MultiFormatChatList chatList;
        try {
            // IllegalArgumentException is caught as well as IOException, so malformed input of
            // either kind takes the logged empty-result path.
            chatList = wire.parseFrom(content, MultiFormatChatList.class);
        } catch (IOException | IllegalArgumentException ex) {
            // The raw payload is dumped as hex only in debug builds; every build logs the
            // exception.
            if(AppSignatureChecker.debugBuild){
                Logger.error(ByteUtil.toHex(content));
            }
            Logger.logException(ex);
            return ret;
        }
        if (chatList.ChatItems != null) {
            for(MultiFormatChatItem item: chatList.ChatItems) {
                // TextUtils.isEmpty is true for null as well as "", so items built by
                // textToMultiFormatBytes, which set no Format, count as text.
                if (TextUtils.isEmpty(item.Format) || item.Format.equals("text")) {
                    ret += StringUtil.toText(item.Content);
                }
            }
        }
        return ret;
    }

    /**
     * Decodes a LocalChatUpdateMsgInfo, such as the content written by createInviteChat, and
     * returns its Message as text. It returns null when parsing fails, so callers must tell that
     * apart from an empty message.
     */
    public static String extractMessageText(byte[] content) {
        String ret = null;
        try {
            LocalChatUpdateMsgInfo chatList = wire.parseFrom(content, LocalChatUpdateMsgInfo.class);
            ret = StringUtil.toText(chatList.Message);
        } catch (IOException ex) {
            if(AppSignatureChecker.debugBuild) {
                Logger.error(ByteUtil.toHex(content));
            }
            Logger.logException(ex);
        }
        return ret;
    }

    /**
     * Starts from the message type's DEFAULT_GENERATETIME, narrowed to int, and keeps it when
     * parsing throws IOException. Otherwise it returns the decoded GenerateTime.
     */
    public static int extractGenerateTime(byte[] content) {
        int ret = (int) LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME;
        try {
            LocalChatUpdateMsgInfo chatList = wire.parseFrom(content, LocalChatUpdateMsgInfo.class);
            ret = chatList.GenerateTime;
        } catch (IOException ex) {
            if(AppSignatureChecker.debugBuild) {
                Logger.error(ByteUtil.toHex(content));
            }
            Logger.logException(ex);
        }
        return ret;
    }

    /**
     * The charset name "UTF-8" is always supported on Java platforms, so the default-charset
     * fallback exists only to satisfy the checked exception.
     */
    public static String decodeUtf8(byte[] data) {
        String u;
        try {
            u = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            u = new String(data);
        }
        return u;
    }

    /**
     * Returns the stickerURL written by createStickerChat, or null when the bytes do not parse.
     */
    public static String parseStickerUrl(byte[] rawContent) {
        LocalStickerRawInfo stickerInfo = null;
        try {
            stickerInfo = wire.parseFrom(rawContent, LocalStickerRawInfo.class);
        } catch (IOException e) {
            Logger.logException(e);
        }

        return stickerInfo == null ? null : stickerInfo.stickerURL;
    }

    /**
     * Builds the bean for a message from the server. Defaults are applied first and then
     * overridden: sub meta tag "" and whisper timer 15 come before the Options block, so a decoded
     * AnimationId replaces the sub meta tag and a WhisperDuration replaces the timer. A bad
     * Options payload is logged and skipped, and the chat is still returned. The content step
     * comes last and depends on the unsuffixed meta tag.
     */
    public static BBBuddyChat fromChatInfo(ChatInfo2 chat) {
        BBBuddyChat bbChat = new BBBuddyChat();
        String metaTag;

        // A null or empty MetaTag falls back to "text", so the stored tag is never just ".r".
        if (!TextUtils.isEmpty(chat.MetaTag)) {
            metaTag = chat.MetaTag;
        } else {
            metaTag = "text";
        }

        // Example: MetaTag "img" is stored as "img.r", and an empty MetaTag as "text.r". The local
        // metaTag variable keeps the unsuffixed form for the contentHandlers lookup below.
        bbChat.setMetatag(metaTag + ".r");

        bbChat.setFromId(chat.FromId);
        bbChat.setMsgid(chat.MsgId);
        bbChat.setState(6);

        bbChat.setSubMetaTag(!TextUtils.isEmpty(chat.SubMetaTag) ? chat.SubMetaTag : "");

        // Uses the current time when the server sent no timestamp, so timestamp sorting always has
        // a value.
        int timestamp = chat.Timestamp != null ? chat.Timestamp.intValue() : TimeUtil.now();

        bbChat.setTimestamp(timestamp);
        final int type = chat.type == null ? ChatInfo2.DEFAULT_TYPE : chat.type;
        bbChat.setType(type);
        // The 15 set here is only a default for whisper-type chats. An Options payload with
        // WhisperDuration overrides it a few lines down.
        if (bbChat.isWhisperType())
            bbChat.setWhisperTimer(15);

        // Compared after the ".r" suffix is added, so this matches incoming MetaTag "vcinvite". It
        // registers the sender and timestamp with CallTimeouts before any content is decoded.
        if (bbChat.getMetatag().equals("vcinvite.r"))
            CallTimeouts.getInstance().setPending(bbChat.getFromId(), bbChat.getTimestamp());

        if (chat.Options != null) {
            try {
                // Options arrives as nested protobuf bytes inside ChatInfo2 and is decoded with
                // the same shared Wire instance.
                LocalMessageOptionsInfo options = wire.parseFrom(chat.Options.toByteArray(), LocalMessageOptionsInfo.class);
                if (options.WhisperDuration != null)
                    bbChat.setWhisperTimer(options.WhisperDuration);
                if (options.AnimationId != null)
                    bbChat.setSubMetaTag(String.valueOf(options.AnimationId));
                if (options.AppKey != null)
                    bbChat.setAppKey(options.AppKey);
            } catch (IOException e) {
                Logger.logException(e);
            }
        }

        ByteTransform xform = contentHandlers.get(metaTag);
        if (xform != null) {
            // Images bypass the mapped transform. ImageThumbParser is given the message bytes and
            // a flag that is true only when the chat type is 1.
            if (metaTag.equals("img")) {
                final int type2 = chat.type == null ? ChatInfo2.DEFAULT_TYPE : chat.type;
                boolean isQr = type2 == 1;
                byte[] msgContent = chat.Message.toByteArray();
                bbChat.getMsgid();
                byte[] imageThumb = ImageThumbParser.transformThumb(msgContent, isQr);
                bbChat.setContent(imageThumb);
            } else {
                bbChat.setContent(xform.transform(chat.Message.toByteArray()));
            }
        } else {
            // No handler for this tag, so the bytes are stored exactly as received.
            byte[] content = chat.Message.toByteArray();
            bbChat.setContent(content);
        }

        return bbChat;
    }

    /**
     * Wraps a string as a MultiFormatChatList with a single item and no Format, the shape
     * extractTextFromMultiFormat reads back as text. String.getBytes() here uses the platform
     * default charset.
     */
    private static ByteString textToMultiFormatBytes(String text) {
        MultiFormatChatList$Builder listBuilder = new MultiFormatChatList$Builder();
        MultiFormatChatItem$Builder itemBuilder = new MultiFormatChatItem$Builder();

        itemBuilder.Content(ByteString.of(text.getBytes()));
        List<MultiFormatChatItem> items = new ArrayList<>();
        items.add(itemBuilder.build());
        listBuilder.ChatItems(items);

        MultiFormatChatList ret = listBuilder.build();
        Logger.debug("msg:%s", ret);

        return ByteString.of(ret.toByteArray());
    }

    /**
     * Builds an outgoing plain-text chat. The caller supplies the message id. From id 0 and state
     * 0 follow the same pattern as the other outgoing factories.
     */
    public static BBBuddyChat createTextChat(Long msgid, String text) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("text");
        bbChat.setFromId(0);
        bbChat.setContent(textToMultiFormatBytes(text).toByteArray());
        bbChat.setMsgid(msgid);
        bbChat.setState(0);
        bbChat.setTimestamp(now);

        return bbChat;
    }

    /**
     * The meta tag depends on the sender: userId 0 gives "v1.text.u", and any other id gives
     * "v1.text.u.r". Content is the raw LocalChatUpdateMsgInfo bytes, so extractMessageText and
     * extractGenerateTime can read them back. The message id comes from IdGenerator rather than
     * the caller.
     */
    public static BBBuddyChat createInviteChat(LocalChatUpdateMsgInfo chatUpdateMsgInfo, int userId) {
        Long msgId = IdGenerator.getInstance().nextId();
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag(userId == 0 ? "v1.text.u" : "v1.text.u.r");
        bbChat.setFromId(userId);
        bbChat.setContent(chatUpdateMsgInfo.toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setState(2);
        bbChat.setTimestamp(now);
        bbChat.setSubMetaTag("invite_msg");

        return bbChat;
    }

    /**
     * Content is UTF-8-compatible JSON text with keys "state" and "duration". For example, status
     * 1 and duration 42 give a body holding "state":1 and "duration":42. The from id is set only
     * for received calls, whose tag gets the ".r" suffix to match fromChatInfo's convention.
     */
    public static BBBuddyChat createVoiceCallChat(int userid, long duration, int status, boolean received) {
        Long msgId = IdGenerator.getInstance().nextId();
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag(received ? "vcall.r" : "vcall");
        if (received) {
            bbChat.setFromId(userid);
        }

        // A JSONException from put is only logged, so the content can still be written from
        // whatever keys were added.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", status);
            jsonObject.put("duration", duration);
        } catch (JSONException e) {
            Logger.logException(e);
        }
        bbChat.setContent(jsonObject.toString().getBytes());
        bbChat.setMsgid(msgId);
        bbChat.setState(2);
        bbChat.setTimestamp(now);

        return bbChat;
    }

    /**
     * Prepares an existing chat for sending: it resets state to 0 and the timestamp to now, and
     * replaces the send content with a LocalMediaNetInfo of path and thumbnail bytes. The chat's
     * stored content is left as it was.
     */
    public static void fillMediaSendContent(byte[] thumb, String path, BBBuddyChat chat){
            chat.setState(0);
            chat.setTimestamp(TimeUtil.now());
            LocalMediaNetInfo$Builder mediaInfo = new LocalMediaNetInfo$Builder();
            mediaInfo.Path(path);
            mediaInfo.Thumb(ByteString.of(thumb));
            chat.setSendContent(mediaInfo.build().toByteArray());
    }

    /**
     * Stores two payloads. Content is a LocalMediaRawInfo with the local path and thumbnail path,
     * which extractMediaPaths reads. Send content is a LocalMediaNetInfo with the path and
     * thumbnail bytes, which parseMediaNetInfo reads. animationId becomes the sub meta tag as
     * given, and the app key is set only when non-empty.
     */
    public static BBBuddyChat createImageChat(Long msgId, byte[] thumb, String path,
                                              String thumbPath, String animationId, String appkey) {
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("img");
        bbChat.setFromId(0);

        LocalMediaRawInfo$Builder rawMediaInfo = new LocalMediaRawInfo$Builder();
        rawMediaInfo.Path(path);
        rawMediaInfo.Thumb(thumbPath);

        bbChat.setContent(rawMediaInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setState(0);
        bbChat.setTimestamp(TimeUtil.now());

        LocalMediaNetInfo$Builder mediaInfo = new LocalMediaNetInfo$Builder();
        mediaInfo.Path(path);
        mediaInfo.Thumb(ByteString.of(thumb));
        bbChat.setSendContent(mediaInfo.build().toByteArray());
        bbChat.setSubMetaTag(animationId);
        if (!TextUtils.isEmpty(appkey))
            bbChat.setAppKey(appkey);

        return bbChat;
    }

    /**
     * Produces an "img" chat with the same two payloads as createImageChat, but every path,
     * thumbnail and tag is empty. Its raw info therefore decodes to empty strings, and no app key
     * is set.
     */
    public static BBBuddyChat createEmptyImageChat(Long msgId) {
        BBBuddyChat bbChat = new BBBuddyChat();
        bbChat.setMsgid(msgId);

        byte[] thumb = new byte[0];
        String path = "";
        String thumbPath = "";
        String animationId = "";
        String appkey = "";

        bbChat.setMetatag("img");
        bbChat.setFromId(0);

        LocalMediaRawInfo$Builder rawMediaInfo = new LocalMediaRawInfo$Builder();
        rawMediaInfo.Path(thumbPath);
        rawMediaInfo.Thumb(thumbPath);

        bbChat.setContent(rawMediaInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setState(0);
        bbChat.setTimestamp(TimeUtil.now());

        LocalMediaNetInfo$Builder mediaInfo = new LocalMediaNetInfo$Builder();
        mediaInfo.Path(path);
        mediaInfo.Thumb(ByteString.of(thumb));
        bbChat.setSendContent(mediaInfo.build().toByteArray());
        bbChat.setSubMetaTag(animationId);
        if (!TextUtils.isEmpty(appkey))
            bbChat.setAppKey(appkey);

        return bbChat;
    }

    /**
     * A serviceId of -1 leaves ServiceId unset in the encoded message, and any other value is
     * written. isYoutube only adds sub meta tag "video"; the payload is the same LocalURLRawInfo
     * either way, readable with parseUrlInfo.
     */
    public static BBBuddyChat createUrlChat(Long msgId, String title, String caption, String thumbUrl, String url, int serviceId, boolean isYoutube) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("url");
        if (isYoutube) {
            bbChat.setSubMetaTag("video");
        }
        bbChat.setFromId(0);

        LocalURLRawInfo$Builder rawUrlInfo = new LocalURLRawInfo$Builder();
        rawUrlInfo.Caption(caption);
        rawUrlInfo.Title(title);
        rawUrlInfo.URL(url);
        rawUrlInfo.ThumbURL(thumbUrl);
        if (serviceId != -1) {
            rawUrlInfo.ServiceId(serviceId);
        }

        bbChat.setContent(rawUrlInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setTimestamp(now);
        bbChat.setState(0);

        return bbChat;
    }

    /**
     * Same URL fields and -1 rule for serviceId as createUrlChat, plus a nested GameExtra built
     * from gameInfo, which must be non-null. Decoded with parseGameUrlInfo.
     */
    public static BBBuddyChat createGameUrlChat(Long msgId, String title, String caption, String thumbUrl, String url, int serviceId, GameInfo gameInfo) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("game.url");
        bbChat.setFromId(0);

        LocalGameExtraInfo$Builder gameExtraInfo = new LocalGameExtraInfo$Builder();
        gameExtraInfo.GameId(gameInfo.getGameId());
        gameExtraInfo.OpenId(gameInfo.getOpenId());
        gameExtraInfo.MediaTagName(gameInfo.getMediaTagName());
        gameExtraInfo.MessageExt(gameInfo.getMessageExt());

        LocalGameURLRawInfo$Builder rawUrlInfo = new LocalGameURLRawInfo$Builder();
        rawUrlInfo.Caption(caption);
        rawUrlInfo.Title(title);
        rawUrlInfo.URL(url);
        rawUrlInfo.ThumbURL(thumbUrl);
        rawUrlInfo.GameExtra(gameExtraInfo.build());
        if (serviceId != -1) {
            rawUrlInfo.ServiceId(serviceId);
        }

        bbChat.setContent(rawUrlInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setTimestamp(now);
        bbChat.setState(0);

        return bbChat;
    }

    /**
     * Every branch yields meta tag "forum.share" and a LocalForumShareInfo with exactly one
     * attachment. The link branch builds the payload inline. The other branches delegate to
     * createForumImageChat and differ only in the metaInfo string.
     */
    public static BBBuddyChat createForumShareChat(Long msgId, ForumShareInfo shareInfo) {
        BBBuddyChat chat;
        // type 2 shares a link, type 4 a gif, anything else an image
        if (shareInfo.getType() == 2) {
                String title = shareInfo.getTitle();
                String content = shareInfo.getContent();
                int barId = shareInfo.getBarId();
                long threadId = shareInfo.getThreadId();
                long postId = shareInfo.getPostId();
                String imageUrl = shareInfo.getThumbUrl();
                String url = shareInfo.getUrl();
                String barCoverImgId = shareInfo.getBarCoverImgId();
                String countryCode = shareInfo.getCountryCode();
                int now = TimeUtil.now();
                chat = new BBBuddyChat();

                chat.setMetatag("forum.share");
                chat.setFromId(0);

                LocalForumShareInfo$Builder forumShareInfo = new LocalForumShareInfo$Builder();
                forumShareInfo.barid(barId);
                forumShareInfo.threadid(threadId);
                forumShareInfo.postid(postId);
                forumShareInfo.title(title);
                forumShareInfo.content(content);
                forumShareInfo.barCoverImgID(barCoverImgId);
                forumShareInfo.countryCode(countryCode);

                // The attachment's info field holds a separately serialized
                // LocalForumShareAttachmentRawUrl, so reading it takes two decodes:
                // parseForumShareInfo, then parseForumShareUrlAttachment on the info bytes.
                LocalForumShareAttachmentRawUrl$Builder attachments = new LocalForumShareAttachmentRawUrl$Builder();
                attachments.thumbUrl(imageUrl);
                attachments.url(url);

                LocalForumShareAttachment$Builder attachment = new LocalForumShareAttachment$Builder();
                attachment.tag("url");
                byte[] rawAttachment = attachments.build().toByteArray();
                attachment.info(ByteString.of(rawAttachment));
                List<LocalForumShareAttachment> attachmentList = new ArrayList<LocalForumShareAttachment>();
                attachmentList.add(attachment.build());

                forumShareInfo.attachment(attachmentList);

                chat.setContent(forumShareInfo.build().toByteArray());
                chat.setMsgid(msgId);
                chat.setTimestamp(now);
                chat.setState(0);
        } else if (shareInfo.getType() == 4) {
                // GIF shares reuse the image attachment with metaInfo "gif". The share's filename
                // is passed in the imageUrl parameter.
                chat = createForumImageChat(
                        msgId,
                        shareInfo.getTitle(),
                        shareInfo.getContent(),
                        shareInfo.getBarId(),
                        shareInfo.getThreadId(),
                        shareInfo.getPostId(),
                        shareInfo.getFilename(),
                        shareInfo.getBarCoverImgId(),
                        shareInfo.getCountryCode(),
                        "gif");
        } else {
                chat = createForumImageChat(
                        msgId,
                        shareInfo.getTitle(),
                        shareInfo.getContent(),
                        shareInfo.getBarId(),
                        shareInfo.getThreadId(),
                        shareInfo.getPostId(),
                        shareInfo.getFilename(),
                        shareInfo.getBarCoverImgId(),
                        shareInfo.getCountryCode(),
                        "image");
        }

        return chat;
    }

    /**
     * The attachment tag is always "image", and metaInfo ("gif" or "image") tells the two kinds
     * apart. imageUrl is stored as the RawImage filename, whose bytes
     * parseForumShareImageAttachment decodes.
     */
    private static BBBuddyChat createForumImageChat(Long msgId, String title, String content, int barId, long threadId,
        long postId, String imageUrl, String barCoverImgId, String countryCode, String metaInfo) {
        int now = TimeUtil.now();
        BBBuddyChat chat = new BBBuddyChat();
        chat.setMetatag("forum.share");
        chat.setFromId(0);

        LocalForumShareInfo$Builder forumShareInfo = new LocalForumShareInfo$Builder();
        forumShareInfo.barid(barId);
        forumShareInfo.threadid(threadId);
        forumShareInfo.postid(postId);
        forumShareInfo.title(title);
        forumShareInfo.content(content);
        forumShareInfo.barCoverImgID(barCoverImgId);
        forumShareInfo.countryCode(countryCode);

        LocalForumShareAttachmentRawImage$Builder attachments = new LocalForumShareAttachmentRawImage$Builder();
        attachments.filename(imageUrl);

        LocalForumShareAttachment$Builder attachment = new LocalForumShareAttachment$Builder();
        attachment.tag("image");
        attachment.metaInfo(metaInfo);
        byte[] rawAttachment = attachments.build().toByteArray();
        attachment.info(ByteString.of(rawAttachment));
        List<LocalForumShareAttachment> attachmentList = new ArrayList<LocalForumShareAttachment>();
        attachmentList.add(attachment.build());

        forumShareInfo.attachment(attachmentList);

        chat.setContent(forumShareInfo.build().toByteArray());
        chat.setMsgid(msgId);
        chat.setTimestamp(now);
        chat.setState(0);

        return chat;
    }

    /**
     * Appends the decoded Path and Thumb to the caller's buffers and returns false only when
     * parsing throws. The buffers are appended to, not cleared, so callers should pass empty ones.
     * A missing field appends the text "null", which is how StringBuffer.append handles a null
     * String.
     */
    public static boolean extractMediaPaths(byte[] rawContent, StringBuffer path, StringBuffer thumb) {
        LocalMediaRawInfo mediaInfo = null;
        try {
            mediaInfo = wire.parseFrom(rawContent, LocalMediaRawInfo.class);
        } catch (IOException e) {
            Logger.logException(e);
            return false;
        }
        if (mediaInfo != null) path.append(mediaInfo.Path);
        if (mediaInfo != null) thumb.append(mediaInfo.Thumb);
        return true;
    }

    /**
     * Returns null on a parse failure, which is only logged.
     */
    public static LocalGameURLRawInfo parseGameUrlInfo(byte[] rawContent){
        LocalGameURLRawInfo info = null;
        try {
            info = wire.parseFrom(rawContent, LocalGameURLRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalRawInfo");
        }

        return info;
    }

    /**
     * Reads JSON rather than protobuf. It appends "thumbnail" and "img" when present and returns
     * true whenever the JSON parses, even if neither key exists. Example: {"img":"a.jpg"} appends
     * "a.jpg" to pathBuffer, leaves thumbBuffer untouched and returns true. Empty or invalid input
     * returns false.
     */
    public static boolean extractJsonMediaPaths(byte[] rawContent, StringBuffer pathBuffer, StringBuffer thumbBuffer) {
        String fullString = decodeUtf8(rawContent);
        boolean status = false;
        if (!TextUtils.isEmpty(fullString)) {
            try {
                JSONObject jsonObject = new JSONObject(fullString);
                if (jsonObject.has("thumbnail")) {
                    thumbBuffer.append(jsonObject.getString("thumbnail"));
                }
                if (jsonObject.has("img")) {
                    pathBuffer.append(jsonObject.getString("img"));
                }
                status = true;
            } catch (JSONException e) {
                Logger.error(Arrays.toString(e.getStackTrace()));
            }
        }
        return status;
    }

    /**
     * On success it appends the Name to pathBuffer and the length as decimal digits to
     * lengthBuffer, then returns the Name. For example, VoiceLength 7 appends "7". Locale.US keeps
     * the digits ASCII whatever the device locale. On a parse failure nothing is appended and null
     * is returned.
     */
    public static String extractVoiceName(byte[] rawContent, StringBuffer pathBuffer, StringBuffer lengthBuffer) {
        String ret = null;
        try {
            LocalVoiceNoteRawInfo voiceNoteInfo = wire.parseFrom(rawContent, LocalVoiceNoteRawInfo.class);
            int len = voiceNoteInfo.VoiceLength;
            Logger.debug("Voice Length:%d id:%s", len, voiceNoteInfo.Name);
            pathBuffer.append(voiceNoteInfo.Name);
            lengthBuffer.append(String.format(Locale.US, "%d", len));
            ret = voiceNoteInfo.Name;
        } catch (IOException e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * Copies only the content bytes of an existing chat into a new outgoing "vn" chat with the
     * given id, state 0 and the current time. The source chat's other fields are not carried over.
     */
    public static BBBuddyChat createVoiceNoteChatFrom(Long msgId, BBBuddyChat sending) {
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMsgid(msgId);
        bbChat.setMetatag("vn");
        bbChat.setFromId(0);
        bbChat.setContent(sending.getContent());

        bbChat.setState(0);
        bbChat.setTimestamp(TimeUtil.now());

        return bbChat;
    }

    /**
     * The bbid is wrapped as multi-format text, so extractTextFromMultiFormat returns it
     * unchanged. fromChatInfo reacts to the received form of this tag, "vcinvite.r".
     */
    public static BBBuddyChat createVcInviteChat(Long msgId, String bbid) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("vcinvite");
        bbChat.setFromId(0);
        bbChat.setContent(textToMultiFormatBytes(bbid).toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setState(0);
        bbChat.setTimestamp(now);

        return bbChat;
    }

    /**
     * Encodes the path as Name and the length in seconds as VoiceLength. extractVoiceName and
     * parseVoiceNoteName read these back.
     */
    public static BBBuddyChat createVoiceNoteChat(Long msgId, String path, int voiceNoteLenSeconds) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("vn");
        bbChat.setFromId(0);
        LocalVoiceNoteRawInfo$Builder rawVoiceNoteInfo = new LocalVoiceNoteRawInfo$Builder();
        rawVoiceNoteInfo.Name(path);
        rawVoiceNoteInfo.VoiceLength(voiceNoteLenSeconds);
        bbChat.setContent(rawVoiceNoteInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setState(0);
        bbChat.setTimestamp(now);

        return bbChat;
    }

    public static BBBuddyChat createLocationChat(Long msgId, String title, float latitude, float longitude) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("loc");
        bbChat.setFromId(0);
        LocalLocationRawInfo$Builder rawLocationInfo = new LocalLocationRawInfo$Builder();
        // A null title leaves Title unset, and the coordinates are always written.
        if (title!=null) rawLocationInfo.Title(title);
        rawLocationInfo.Latitude(latitude);
        rawLocationInfo.Longitude(longitude);
        bbChat.setContent(rawLocationInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setState(0);
        bbChat.setTimestamp(now);
        return bbChat;
    }

    /**
     * The URL round-trips through parseStickerUrl.
     */
    public static BBBuddyChat createStickerChat(Long msgId, String stickerUrl) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("sticker");
        bbChat.setFromId(0);
        LocalStickerRawInfo$Builder rawStickerInfo = new LocalStickerRawInfo$Builder();
        rawStickerInfo.stickerURL(stickerUrl);
        bbChat.setContent(rawStickerInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setState(0);
        bbChat.setTimestamp(now);

        return bbChat;
    }

    /**
     * Only the shared user id is encoded. parseContactInfo reads it back.
     */
    public static BBBuddyChat createContactChat(Long msgId, int sharedId) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("vcard");
        bbChat.setFromId(0);
        LocalContactRawInfo$Builder rawContactInfo = new LocalContactRawInfo$Builder();
        rawContactInfo.userid(sharedId);
        bbChat.setContent(rawContactInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setTimestamp(now);
        bbChat.setState(0);

        return bbChat;
    }

    /**
     * Copies every field of the source into a LocalGameFormattedRawInfo, read back by
     * parseGameFormattedInfo. gameFormattedSource must be non-null.
     */
    public static BBBuddyChat createGameFormattedChat(Long msgId, GameFormattedSource gameFormattedSource) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("game.formatted");
        bbChat.setFromId(0);
        LocalGameFormattedRawInfo$Builder rawFormattedInfo = new LocalGameFormattedRawInfo$Builder();
        rawFormattedInfo.GameId(gameFormattedSource.getGameId());
        rawFormattedInfo.Url(gameFormattedSource.getUrl());
        rawFormattedInfo.Title(gameFormattedSource.getTitle());
        rawFormattedInfo.Detail(gameFormattedSource.getDetail());
        rawFormattedInfo.ThumbUrl(gameFormattedSource.getThumbUrl());
        rawFormattedInfo.OpenId(gameFormattedSource.getOpenId());
        rawFormattedInfo.MediaTagName(gameFormattedSource.getMediaTagName());
        rawFormattedInfo.MessageExt(gameFormattedSource.getMessageExt());

        bbChat.setContent(rawFormattedInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setTimestamp(now);
        bbChat.setState(0);

        return bbChat;
    }

    /**
     * Same pattern as createGameFormattedChat with image fields, read back by parseGameImageInfo.
     */
    public static BBBuddyChat createGameImageChat(Long msgId, GameImageSource gameImageSource) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("game.image");
        bbChat.setFromId(0);
        LocalGameImageRawInfo$Builder rawGameImageInfo = new LocalGameImageRawInfo$Builder();
        rawGameImageInfo.GameId(gameImageSource.getGameId());
        rawGameImageInfo.ThumbUrl(gameImageSource.getThumbUrl());
        rawGameImageInfo.ImageUrl(gameImageSource.getImageUrl());
        rawGameImageInfo.OpenId(gameImageSource.getOpenId());
        rawGameImageInfo.MediaTagName(gameImageSource.getMediaTagName());
        rawGameImageInfo.MessageExt(gameImageSource.getMessageExt());

        bbChat.setContent(rawGameImageInfo.build().toByteArray());
        bbChat.setMsgid(msgId);
        bbChat.setTimestamp(now);
        bbChat.setState(0);

        return bbChat;
    }

    /**
     * Needs all seven keys in data1: data, allowForwarding, big, tag, title, img and text. A
     * missing key or wrong type throws JSONException, and the method returns null, so callers must
     * check. Booleans become ints; for example, allowForwarding true and big false give Forwarding
     * 1 and Layout 0.
     */
    public static BBBuddyChat createWebChat(Long msgId, String data1) {
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("web");
        bbChat.setFromId(0);
        LocalWebRawInfo$Builder rawWebInfo = new LocalWebRawInfo$Builder();
        try {
            JSONObject json = new JSONObject(data1);
            rawWebInfo.Data(json.getString("data"));
            rawWebInfo.Forwarding(json.getBoolean("allowForwarding") ? 1 : 0);
            rawWebInfo.Layout(json.getBoolean("big") ? 1 : 0);
            rawWebInfo.Tag(json.getString("tag"));
            rawWebInfo.Title(json.getString("title"));
            rawWebInfo.ThumbURL(json.getString("img"));
            rawWebInfo.Text(json.getString("text"));
            bbChat.setContent(rawWebInfo.build().toByteArray());
        } catch (JSONException e) {
            Logger.error("Error Parsing Information %s", e);
            return null;
        }
        bbChat.setMsgid(msgId);
        bbChat.setTimestamp(now);
        bbChat.setState(0);

        return bbChat;
    }

    /**
     * Carries no content at all; only the tag, an id from IdGenerator, state 0 and the time are
     * set.
     */
    public static BBBuddyChat createScreenshotChat() {
        Long msgId = IdGenerator.getInstance().nextId();
        int now = TimeUtil.now();
        BBBuddyChat bbChat = new BBBuddyChat();

        bbChat.setMetatag("screenshot");
        bbChat.setFromId(0);

        bbChat.setMsgid(msgId);
        bbChat.setState(0);
        bbChat.setTimestamp(now);

        return bbChat;
    }

    /**
     * Decodes content written by createWebChat, returning null when parsing fails.
     */
    public static LocalWebRawInfo parseWebInfo(byte[] rawContent){
        LocalWebRawInfo webInfo = null;

        try {
            webInfo = wire.parseFrom(rawContent, LocalWebRawInfo.class);
        } catch (IOException e) {
            Logger.logException(e);
        }

        return webInfo;
    }

    /**
     * Returns null when the bytes do not parse as LocalContactRawInfo.
     */
    public static LocalContactRawInfo parseContactInfo(byte[] rawContent){
        LocalContactRawInfo contactInfo = null;
        try {
            contactInfo = wire.parseFrom(rawContent, LocalContactRawInfo.class);
        } catch (IOException e) {
            Logger.logException(e);
        }

        return contactInfo;
    }

    /**
     * Returns null on failure. The error is logged without the exception.
     */
    public static LocalLocationRawInfo parseLocationInfo(byte[] rawContent){
        LocalLocationRawInfo info = null;
        try {
            info = wire.parseFrom(rawContent, LocalLocationRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalLocationRawInfo");
        }

        return info;
    }

    /**
     * Returns null on failure. The log text names the location type, but the decoded type here is
     * LocalGameFormattedRawInfo.
     */
    public static LocalGameFormattedRawInfo parseGameFormattedInfo(byte[] rawContent){
        LocalGameFormattedRawInfo info = null;
        try {
            info = wire.parseFrom(rawContent, LocalGameFormattedRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalLocationRawInfo");
        }

        return info;
    }

    /**
     * Returns null on failure, with the same log text as the location parser.
     */
    public static LocalGameImageRawInfo parseGameImageInfo(byte[] rawContent){
        LocalGameImageRawInfo info = null;
        try {
            info = wire.parseFrom(rawContent, LocalGameImageRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalLocationRawInfo");
        }

        return info;
    }

    /**
     * Decodes createUrlChat content; null means the bytes did not parse.
     */
    public static LocalURLRawInfo parseUrlInfo(byte[] rawContent){
        LocalURLRawInfo info = null;
        try {
            info = wire.parseFrom(rawContent, LocalURLRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content Sharing LocalURLRawInfo");
        }

        return info;
    }

    /**
     * Reads the send content written by createImageChat or fillMediaSendContent, or null on
     * failure.
     */
    public static LocalMediaNetInfo parseMediaNetInfo(byte[] rawContent) {
        LocalMediaNetInfo ret = null;
        try {
            ret = wire.parseFrom(rawContent, LocalMediaNetInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalMediaNetInfo");
        }

        return ret;
    }

    /**
     * Outer decode of a forum share. Attachment info bytes need a second decode with one of the
     * two attachment parsers below.
     */
    @Nullable
    public static LocalForumShareInfo parseForumShareInfo(byte[] rawContent) {
        LocalForumShareInfo info;
        try {
            info = wire.parseFrom(rawContent, LocalForumShareInfo.class);
        } catch (IOException e) {
            Logger.error("Square failed to parse LocalForumShareInfo");
            info = null;
        }
        return info;
    }

    /**
     * Catches every Exception, not just IOException, so any failure while decoding also yields
     * null.
     */
    @Nullable
    public static LocalForumShareAttachmentRawUrl parseForumShareUrlAttachment(byte[] rawContent) {
        LocalForumShareAttachmentRawUrl info;
        try {
            info = wire.parseFrom(rawContent, LocalForumShareAttachmentRawUrl.class);
        } catch (Exception e) {
            Logger.error("Square failed to parse LocalForumShareAttachmentRawUrl");
            info = null;
        }
        return info;
    }

    public static LocalForumShareAttachmentRawImage parseForumShareImageAttachment(byte[] rawContent) {
        LocalForumShareAttachmentRawImage info;
        try {
            info = wire.parseFrom(rawContent, LocalForumShareAttachmentRawImage.class);
        } catch (Exception e) {
            Logger.error("Square failed to parse LocalForumShareAttachmentRawImage");
            info = null;
        }
        return info;
    }

    /**
     * Returns only the Name of a voice note, or null when parsing fails. Unlike extractVoiceName,
     * it writes to no buffers.
     */
    public static String parseVoiceNoteName(byte[] rawContent) {
        String ret = null;
        try {
            LocalVoiceNoteRawInfo voiceNoteInfo = wire.parseFrom(rawContent, LocalVoiceNoteRawInfo.class);
            ret = voiceNoteInfo.Name;
        } catch (IOException e) {
            Logger.logException(e);
        }
        return ret;
    }
}
