/*
 * Turns incoming discussion (group) protocol messages into stored BBDiscussionChat rows, and
 * re-sends chats left pending in the local database. The three static apply methods each take a
 * decoded server message, set the chat's timestamp, discussion id, state 6, a metatag and raw
 * content bytes, then save it through the buddy manager. applyInfo and applyVoteChanged only
 * update a chat that is already stored under the message id. The singleton registers itself for
 * logout when the class is loaded and reads the stored unread count once. resendPendingMessages
 * sorts pending chats oldest first and routes each one to a sender call by its metatag.
 */
package com.veltenex.discussion;

import Discussion.Vote.VoteChanged;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo;

import android.text.TextUtils;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.chat.AccountParser;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.model.TransferMedia;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.MessageContentParser;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.S2C.Info;
import com.sellevel.discussion.local.ChatItemInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class DiscussionChatManager implements LogoutListener {

    /**
     * Created eagerly during class initialization, and the constructor touches LogoutManager and
     * the database, so both must be usable before any static member of this class is first used,
     * including the static apply methods.
     */
    private static DiscussionChatManager instance = new DiscussionChatManager();

    /**
     * Seeded once from the database in the constructor, and nothing in this class changes it
     * afterwards.
     */
    public int unreadCount = 0; // unread count

    public static DiscussionChatManager getInstance() {
        return instance;
    }

    /**
     * Orders chats by ascending timestamp, so resendPendingMessages retries the oldest pending
     * chats first.
     */
    Comparator<BBDiscussionChat> timestampComparator = new TimestampComparator(this);

    private DiscussionChatManager() {
        LogoutManager.getInstance().addListener(this);

        unreadCount = UserDatabaseManager.getBuddyManager().getUnreadCount();
    }

    /**
     * Fills the caller's chat from a server ChatInfo and saves it. It returns null without saving
     * when chat is null or when the content bytes fail to parse. The content is parsed first
     * because its Tag and SubTag feed the metatag and the sub tag. Options is optional, and a
     * parse failure there is only logged, which keeps the sub tag set from SubTag.
     */
    public static BBDiscussionChat applyChatInfo(ChatInfo bb, BBDiscussionChat chat) {
        ChatItemInfo chatInfo;
        try {
            chatInfo = AccountParser.wire.parseFrom(bb.Content.toByteArray(), ChatItemInfo.class);

            if (chat == null) {
                return null;
            }
        } catch (IOException e) {
            Logger.e(e);
            return null;
        } catch (IllegalArgumentException e) {
            Logger.e(e);
            return null;
        }

        // A missing server timestamp falls back to the local clock in seconds, while createtime
        // always records local arrival in milliseconds.
        chat.setTimestamp(bb.TimeStamp != null ? bb.TimeStamp.intValue() : TimeUtil.currentTimeSeconds());
        chat.setCreatetime(TimeUtil.currentTimeMillis());
        chat.setDiscussionid(bb.DiscussionId);
        chat.setState(6);
        chat.setType(bb.type);

        String tmpSubTag = chatInfo.SubTag;
        // A null or empty SubTag is stored as an empty string, and a non-null AnimationId in the
        // options below overrides it.
        chat.setSubMetaTag(!TextUtils.isEmpty(tmpSubTag) ? tmpSubTag : "");
        if (bb.Options != null) {
            // -> parse message options.
            try {
                LocalMessageOptionsInfo options = AccountParser.wire.parseFrom(bb.Options.toByteArray(), LocalMessageOptionsInfo.class);
                if (options.WhisperDuration != null && chat.isWhisperType()) {
                    // only update the whisper timer for whisper messages.
                    chat.setWhisperTimer(options.WhisperDuration);
                }
                if (options.AnimationId != null) {
                    chat.setSubMetaTag(String.valueOf(options.AnimationId));
                }
                if (options.AppKey != null) {
                    chat.setAppKey(options.AppKey);
                }
            } catch (IOException e) {
                Logger.e(e);
            }
            // -> done parsing message options.
        }
        String tmpTag = chatInfo.Tag;
        // The tag gets a ".r" suffix and defaults to "text", so an empty tag becomes "text.r" and
        // a tag of "img" becomes "img.r". This differs from the plain "img" that
        // resendPendingMessages matches.
        chat.setMetatag((!TextUtils.isEmpty(tmpTag) ? tmpTag : "text") + ".r");
        chat.setContent(bb.Content.toByteArray());
        chat.setUserId(bb.UserId);

        // group messages are always saved to the db.
        UserDatabaseManager.getBuddyManager().save(chat);

        return chat;
    }

    /**
     * Updates a stored chat in place from an Info notification found by MsgId. An unknown id
     * returns null and saves nothing. The whole Info message is serialized into the content, and
     * the metatag is "update" unless NewType is 4.
     */
    public static BBDiscussionChat applyInfo(Info bb) {
        BBDiscussionChat chat = UserDatabaseManager.getBuddyManager().findByMsgId(bb.MsgId.longValue());
        if (chat == null) {
            chat = null;
        } else {
            chat.setTimestamp(bb.TimeStamp != null ? bb.TimeStamp.intValue() : TimeUtil.currentTimeSeconds());
            chat.setCreatetime(TimeUtil.currentTimeMillis());
            chat.setDiscussionid(bb.DiscussionId);
            chat.setState(6);
            chat.setMetatag("update");

            if (bb.NewType != null && bb.NewType.intValue() == 4) { // it's a topic change notification
                chat.setMetatag("update_topic");
            }
            chat.setContent(bb.toByteArray());
            chat.setUserId(bb.FromId);

            UserDatabaseManager.getBuddyManager().save(chat);
        }
        return chat;
    }

    /**
     * Chats are dispatched by metatag. "img" needs both the image file and the thumb file on disk.
     * The two game metatags re-parse their stored content for URLs. Any other non-null metatag
     * goes through the generic send, and a null metatag is only logged.
     */
    public final void resendPendingMessages() {
        // re-send previously unsent messages.
        List<BBDiscussionChat> result = UserDatabaseManager.getBuddyManager().getPendingChats();
        Collections.sort(result, timestampComparator);

        for (BBDiscussionChat msg : result) {
            // Math.abs makes the 600 second cutoff apply in both directions, so a chat stamped 700
            // s ago, or 700 s ahead of the local clock, is marked failed (state 3) and saved
            // instead of being sent.
            if (Math.abs(TimeUtil.currentTimeSeconds() - msg.getTimestamp()) > 600) { // 10 min diff time
                msg.setState(3);
                UserDatabaseManager.getBuddyManager().save(msg);
                continue;
            }
            if (msg.getState() == -1) {
                Logger.w("This event is impossible to happen, trying to resend a message that has not been initialized properly");
                continue;
            }

            Logger.d("Processing re-sending of msgId %s", msg.getMsgid());
            if (msg.getMetatag() != null && msg.getMetatag().equals("img")) {
                // If the send content yields no TransferMedia, the chat is left unchanged and
                // nothing is sent for it.
                TransferMedia media = MessageContentParser.parseTransferMedia(msg.getSendContent());

                if (media != null) {
                    try {
                        ImagePathResolver cacheDirs = ImagePathResolver.getInstance();

                        boolean imageFileExists = ImagePathResolver.fileExists(cacheDirs.getImageFile(media.getImageName()));
                        boolean thumbFileExists = ImagePathResolver.fileExists(cacheDirs.getThumbFile(media.getThumbName()));

                        if (imageFileExists && thumbFileExists) {
                            ChatMessageSender.getInstance().sendImage(msg, media.getImageName(), media.getThumbName(), true);
                        } else {
                            // files are missing, mark the message as failed
                            msg.setState(3);
                            UserDatabaseManager.getBuddyManager().save(msg);
                        }
                    } catch (Exception e) {
                        // Any exception from the file checks or the send is logged, and the loop
                        // moves on to the next chat.
                        Logger.e(e);
                    }
                }
            } else if (msg.getMetatag() != null && msg.getMetatag().equals("game.image")) {
                LocalGameImageRawInfo info = MessageContentParser.parseGameImageInfo(msg.getContent());
                ChatMessageSender.getInstance().sendGameImage(msg, info.ImageUrl, info.ThumbUrl);
            } else if (msg.getMetatag() != null && msg.getMetatag().equals("game.formatted")) {
                LocalGameFormattedRawInfo info = MessageContentParser.parseGameFormattedInfo(msg.getContent());
                ChatMessageSender.getInstance().sendGameFormatted(msg, info.ThumbUrl);
            } else if (msg.getMetatag() != null) {
                ChatMessageSender.getInstance().send(msg);
            } else {
                Logger.e("Invalid or null meta tag found %s", msg.getMetatag());
            }
        }
    }

    /**
     * Clears unread counts through UnreadCountManager only. Any exception is caught and logged
     * rather than thrown to the caller.
     */
    @Override
    public final void logout() {
        try {
            UnreadCountManager.getInstance().clearAll();
        } catch (Exception e) {
            Logger.e("Exception encountered while cleaning up discussion chats");
        }
    }

    /**
     * Applies a vote change to the chat stored under MessageId and returns null if there is none.
     * When the stored chat has state -1 and its discussion is not the active key, the cached
     * unread count is raised and "grp_msg_arrival" is posted. This check reads the old state, so
     * it must stay before setState(6). The timestamp always comes from the local clock.
     */
    public static BBDiscussionChat applyVoteChanged(VoteChanged bb) {
        BBDiscussionChat chat;
        chat = UserDatabaseManager.getBuddyManager().findByMsgId(bb.MessageId.longValue());
        if (chat == null) {
            return null;
        } else {
            // add unread if not in current chat.
            if (chat.getState() == -1) {
                String routkey = AvatarUrls.discussionKey(bb.DiscussionId.longValue());
                if (!AvatarUrls.getInstance().isActiveKey(routkey)) {
                    // -> not in active chat, show metric.
                    AvatarUrls.getInstance().getCacheByKey(routkey).increaseUnread();
                    EventBus2.getInstance().post("grp_msg_arrival", (Event2) null);
                }
            }

            chat.setTimestamp(TimeUtil.currentTimeSeconds());
            chat.setCreatetime(TimeUtil.currentTimeMillis());
            chat.setDiscussionid(bb.DiscussionId);
            chat.setState(6);
            chat.setMetatag("vote_update");
            chat.setContent(bb.toByteArray());
            chat.setUserId(bb.Creator);

            UserDatabaseManager.getBuddyManager().save(chat);
        }
        return chat;
    }
}
