package com.veltenex.cache;

import android.util.Pair;

import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.chat.IdGenerator;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.GameInfo;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.model.share.GameImageSource;
import com.veltenex.util.TimeUtil;

/**
 * Sends what a group chat screen composes: each message is built by the session kind's factory,
 * addressed to the session and handed to its proxy. The mode pair is (whisper mode, whisper
 * timer); whisper mode 1 makes a whisper message that lasts the timer's seconds.
 */
public final class MessageSender {
    private final ChatSession session;
    private final ChatItemFactory factory;
    private final ChatProxy proxy;
    private final ChatProxy checkInProxy;
    /** The check-in level a club screen began (0: none); the next message goes as that check-in. */
    private int checkInLevel;

    public MessageSender(ChatSession session, ChatItemFactory factory, ChatProxy proxy, ChatProxy checkInProxy) {
        this.session = session;
        this.factory = factory;
        this.proxy = proxy;
        this.checkInProxy = checkInProxy;
    }

    private static long nextId() {
        return IdGenerator.getInstance().nextId();
    }

    private void send(ChatItem item, Pair<Integer, Integer> mode) {
        if (item == null) {
            return;
        }
        item.setId(session.getId());
        if (mode != null && mode.first != null && mode.first == 1 && item instanceof DiscussionChatItem) {
            DiscussionChatItem whisper = (DiscussionChatItem) item;
            whisper.setType(1);
            whisper.setWhisperTimer(mode.second);
        }
        (checkInLevel > 0 && checkInProxy != null ? checkInProxy : proxy).send(item);
        checkInLevel = 0;
    }

    public void sendText(String text, BBUserTagInfo[] tags, Pair<Integer, Integer> mode) {
        send(factory.newTextItem(nextId(), text, tags), mode);
    }

    /**
     * An animated emoji: a text message whose sub tag is the animation id.
     */
    public void sendEmoji(int emojiId, Pair<Integer, Integer> mode) {
        ChatItem item = factory.newTextItem(nextId(), "", null);
        if (item instanceof DiscussionChatItem) {
            ((DiscussionChatItem) item).setSubMetaTag(String.valueOf(emojiId));
        }
        send(item, mode);
    }

    public void sendVoice(String path, int duration, Pair<Integer, Integer> mode) {
        send(factory.newVoiceItem(nextId(), path, duration), mode);
    }

    public void sendLocation(GeoLocation location, Pair<Integer, Integer> mode) {
        send(factory.newLocationItem(nextId(), location), mode);
    }

    public void sendSticker(String stickerId, Pair<Integer, Integer> mode) {
        send(factory.newStickerItem(nextId(), stickerId), mode);
    }

    public void sendFormatted(GameFormattedSource item, Pair<Integer, Integer> mode) {
        send(factory.newGameMessageItem(nextId(), item), mode);
    }

    public void sendCard(ForumShareInfo card) {
        send(factory.newForumSharingItem(nextId(), card), null);
    }

    public void sendImageSource(GameImageSource source, Pair<Integer, Integer> mode) {
        send(factory.newGameImageItem(nextId(), source), mode);
    }

    public void sendFile(String filePath, Pair<Integer, Integer> mode) {
        send(factory.newImageItem(nextId(), 0, filePath, "", 0, 0, filePath), mode);
    }

    public void sendCustom(String message, String imageCover, String sourceLink, String sourceDescription, int sourceId,
            Pair<Integer, Integer> mode, boolean isWhisper) {
        send(factory.newContentSharingItem(nextId(), message, imageCover, sourceDescription, sourceLink, sourceId, isWhisper), mode);
    }

    public void sendTemplate(String message, String imageURI, String moreText, String webUrl, int groupId, GameInfo gameInfo,
            Pair<Integer, Integer> mode) {
        send(factory.newGameUrlSharingItem(nextId(), webUrl, message, moreText, imageURI, groupId, gameInfo), mode);
    }

    /**
     * A picture (image and thumbnail names, stamp label), then its caption text if any.
     */
    public void sendWithOptions(long id, boolean whisper, String image, String thumb, String stamp, Pair<Integer, Integer> mode,
            String text) {
        send(factory.newImageItem(id, 0, thumb, stamp, 0, 0, image), mode);
        if (text != null && text.length() > 0) {
            sendText(text, null, mode);
        }
    }

    /**
     * Sends a failed message of the session again.
     */
    public void resend(long msgId) {
        for (ChatItem item : session.getChats()) {
            if (item.getMsgId() == msgId) {
                item.setState(0);
                item.setTimestamp(TimeUtil.now());
                item.save();
                proxy.send(item);
                return;
            }
        }
    }

    public void resendFailed() {
        for (ChatItem item : session.getChats()) {
            if (item.getState() == 3) {
                resend(item.getMsgId());
            }
        }
    }

    /**
     * A club screen begins a check-in: the next message it sends goes through the check-in proxy;
     * discussions have none, so theirs go on as before.
     */
    public void removeMessage(int level) {
        checkInLevel = level;
    }
}
