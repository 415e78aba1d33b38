package com.veltenex.session;

import Discussion.Vote.VoteChanged;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;

import com.zalsabex.R;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.DiscussionChatFactory;
import com.veltenex.cache.WireContentParser;
import com.veltenex.chat.AccountParser;
import com.veltenex.chat.IdGenerator;
import com.veltenex.model.TransferMedia;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.sellevel.discussion.S2C.DiscussionEventType;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.Info;

import java.io.IOException;
import java.util.List;

/**
 * Reads and builds the content of discussion messages: a message's content is a ChatItemInfo (see
 * WireContentParser), an update's content is the Info the server sent and a vote notice's content
 * is the VoteChanged.
 */
public final class MessageContentParser {

    private MessageContentParser() {
    }

    public static TransferMedia parseThumbInfo(byte[] content) {
        return WireContentParser.getInstance().parseImage(content, null);
    }

    public static TransferMedia parseTransferMedia(byte[] sendContent) {
        return WireContentParser.getInstance().parseImage(sendContent, null);
    }

    public static LocalGameImageRawInfo parseGameImageInfo(byte[] content) {
        return WireContentParser.getInstance().parseGameImageInfo(content);
    }

    public static LocalGameFormattedRawInfo parseGameFormattedInfo(byte[] content) {
        return WireContentParser.getInstance().parseGameMessageInfo(content);
    }

    private static BBDiscussionChat toDiscussion(ChatItem item, long discussionId) {
        item.setId(discussionId);
        return (BBDiscussionChat) item.getItem();
    }

    public static BBDiscussionChat createTextChat(long discussionId, String text) {
        return toDiscussion(new DiscussionChatFactory().newTextItem(IdGenerator.getInstance().nextId(), text, null), discussionId);
    }

    /**
     * A shared link, sent as the url message of its title, summary, image and source.
     */
    public static BBDiscussionChat createLinkShareChat(Long discussionId, String url, String title, String summary, String imageUrl,
            String sourceName, String sourceIcon) {
        return toDiscussion(new DiscussionChatFactory().newContentSharingItem(IdGenerator.getInstance().nextId(), title, imageUrl,
                summary, url, -1, false), discussionId);
    }

    /**
     * Raw content read as text.
     */
    public static String parseRawContent(byte[] content) {
        return content == null ? "" : new String(content);
    }

    private static String nameOf(int userId) {
        return AvatarManager.getInstance().getUserInfo(userId).getContextDisplayName();
    }

    private static String namesOf(List<Integer> userIds) {
        StringBuilder names = new StringBuilder();
        if (userIds != null) {
            for (Integer id : userIds) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(nameOf(id));
            }
        }
        return names.toString();
    }

    /**
     * What a discussion update says: who invited, left, removed or renamed what.
     */
    public static String parseUpdateText(byte[] content) {
        try {
            Info info = AccountParser.wire.parseFrom(content, Info.class);
            String from = nameOf(info.FromId);
            if (info.Type == DiscussionEventType.INVITE) {
                return String.format(ResourceUtils.getString(R.string.s_group_update_invite), from, namesOf(info.Ids));
            } else if (info.Type == DiscussionEventType.LEAVE) {
                return String.format(ResourceUtils.getString(R.string.s_group_update_leave), from);
            } else if (info.Type == DiscussionEventType.REMOVE) {
                return String.format(ResourceUtils.getString(R.string.s_group_update_remove), from, namesOf(info.Ids));
            } else if (info.NewType != null && info.NewType == 4) {
                return String.format(ResourceUtils.getString(R.string.s_group_update_topic), from);
            } else if (info.Content != null) {
                DiscussionInfo discussion = AccountParser.wire.parseFrom(info.Content.toByteArray(), DiscussionInfo.class);
                return String.format(ResourceUtils.getString(R.string.s_group_update_rename), from, discussion.Title);
            }
        } catch (IOException e) {
            Logger.exception(e);
        }
        return "";
    }

    /**
     * What a vote notice says: a vote started (status 0), was closed or ended.
     */
    public static String parseVoteText(byte[] content) {
        try {
            VoteChanged vote = AccountParser.wire.parseFrom(content, VoteChanged.class);
            String creator = vote.Creator == null ? "" : nameOf(vote.Creator);
            if (vote.Status == null || vote.Status == 0) {
                return String.format(ResourceUtils.getString(R.string.s_group_vote_started), creator);
            }
            return String.format(ResourceUtils.getString(R.string.s_group_vote_closed), creator);
        } catch (IOException e) {
            Logger.exception(e);
        }
        return "";
    }
}
