package com.veltenex.message;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatProxy;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.discussion.DiscussionChatManager;
import com.veltenex.discussion.DiscussionChatSender;
import com.veltenex.discussion.DiscussionEvents;
import com.veltenex.imagecache.RequestToken;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.UploadCallback;
import com.veltenex.util.Logger;
import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.ImageInfo;
import com.sellevel.discussion.local.VoiceInfo;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends discussion messages (160/4 through DiscussionChatSender). A message not stored yet gets the
 * next display order, is stored in the sending state (0) and shown in its discussion's session; a
 * message in the sending state is queued until the server acks it (160/10). A message whose send
 * content is not set sends its content.
 */
public final class ChatMessageSender implements ChatProxy {

    private static final ChatMessageSender instance = new ChatMessageSender();

    public static ChatMessageSender getInstance() {
        return instance;
    }

    private ChatMessageSender() {
    }

    @Override
    public void send(ChatItem item) {
        send((BBDiscussionChat) item.getItem());
    }

    public void send(BBDiscussionChat chat) {
        if (chat.getSendContent() == null) {
            chat.setSendContent(chat.getContent());
        }
        if (!UserDatabaseManager.getBuddyManager().containsMessage(chat.getMsgid())) {
            chat.setState(0);
            chat.setDisplayOrder(++DiscussionChatManager.getInstance().unreadCount);
            UserDatabaseManager.getBuddyManager().save(chat);
            AvatarUrls.getInstance().getDiscussionCache(chat.getDiscussionid()).addChat(new DiscussionChatItem(chat));
        }
        if (chat.isInSendingState()) {
            // a picture or voice note goes once its files are on the file server, as a buddy chat's do
            RequestToken.getInstance().uploadFiles(mediaFiles(chat.getContent()), new UploadCallback(
                    () -> markFailed(chat), () -> DiscussionChatSender.getInstance().push(chat.getMsgid(), chat)));
        }
    }

    public void sendImage(BBDiscussionChat chat, String imageName, String thumbName, boolean resend) {
        send(chat);
    }

    public void sendGameImage(BBDiscussionChat chat, String imageUrl, String thumbUrl) {
        send(chat);
    }

    public void sendGameFormatted(BBDiscussionChat chat, String thumbUrl) {
        send(chat);
    }

    /**
     * The message could not be sent in time: it is stored as failed (state 3) and shown so.
     */
    public static void markFailed(BBDiscussionChat chat) {
        chat.setState(3);
        UserDatabaseManager.getBuddyManager().save(chat);
        DiscussionEvents.getInstance().getChatStateChannel().fire(new DiscussionChatItem(chat));
    }

    /** The files a group or club message names (its ChatItemInfo), by name: a picture's and its thumb's, a voice note's. */
    public static Map<String, String> mediaFiles(byte[] content) {
        Map<String, String> files = new HashMap<String, String>();
        if (content == null) {
            // a message with no content (a quick check-in) names no file
            return files;
        }
        try {
            Wire wire = new Wire();
            ChatItemInfo item = wire.parseFrom(content, ChatItemInfo.class);
            if ("img".equals(item.Tag)) {
                ImageInfo image = wire.parseFrom(item.content.toByteArray(), ImageInfo.class);
                files.put(image.ThumbUrl, ImagePathResolver.getInstance().getThumbFile(image.ThumbUrl));
                files.put(image.ImageUrl, ImagePathResolver.getInstance().getImageFile(image.ImageUrl));
            } else if ("vn".equals(item.Tag)) {
                String name = wire.parseFrom(item.content.toByteArray(), VoiceInfo.class).VoiceUrl;
                files.put(name, ImagePathResolver.getInstance().getVoiceNoteFile(name));
            }
        } catch (IOException e) {
            Logger.logException(e);
        }
        return files;
    }
}
