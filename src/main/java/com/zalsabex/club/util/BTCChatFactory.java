package com.zalsabex.club.util;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatItemFactory;
import com.veltenex.cache.DiscussionChatFactory;
import com.veltenex.config2.AppConfig;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.GameInfo;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.model.share.GameImageSource;

/**
 * Builds the outgoing club messages (state 0, from the current user). A club chat is a group chat:
 * its messages carry the same content as a discussion's, so each is built by the discussion
 * factory and moved into a club row. The club id is set by whoever sends the item.
 */
public final class BTCChatFactory implements ChatItemFactory {
    private final DiscussionChatFactory group = new DiscussionChatFactory();

    private static ChatItem club(ChatItem item) {
        if (item == null) {
            return null;
        }
        DBClubChatInfo chat = new DBClubChatInfo();
        chat.setMsgid(item.getMsgId());
        chat.setFromId(AppConfig.counter);
        chat.setMetatag(item.getMetaTag());
        chat.setSubMetaTag(item.getSubMetaTag());
        chat.setContent(item.getContent());
        chat.setTimestamp(item.getTimestamp());
        chat.setCreatetime(item.getCreateTime());
        chat.setState(0);
        return new BTClubChatItem(chat);
    }

    @Override
    public ChatItem newRichTextMessage(long id, String url) {
        return club(group.newRichTextMessage(id, url));
    }

    @Override
    public ChatItem newTextItem(long id, String text, BBUserTagInfo[] userTags) {
        return club(group.newTextItem(id, text, userTags));
    }

    @Override
    public ChatItem newImageItem(long id, long thumbId, String thumb, String mime, int w, int h, String url) {
        return club(group.newImageItem(id, thumbId, thumb, mime, w, h, url));
    }

    @Override
    public ChatItem newVoiceItem(long id, String path, int durationNumber) {
        return club(group.newVoiceItem(id, path, durationNumber));
    }

    @Override
    public ChatItem newLocationItem(long id, GeoLocation loc) {
        return club(group.newLocationItem(id, loc));
    }

    @Override
    public ChatItem newStickerItem(long id, String key) {
        return club(group.newStickerItem(id, key));
    }

    @Override
    public ChatItem newForumSharingItem(long id, ForumShareInfo info) {
        return club(group.newForumSharingItem(id, info));
    }

    @Override
    public ChatItem newContentSharingItem(long id, String title, String name, String desc, String uri, int source, boolean flag) {
        return club(group.newContentSharingItem(id, title, name, desc, uri, source, flag));
    }

    @Override
    public ChatItem newContactItem(long id, int contact) {
        return club(group.newContactItem(id, contact));
    }

    @Override
    public ChatItem newScreenShotAlert(long id) {
        return club(group.newScreenShotAlert(id));
    }

    @Override
    public ChatItem reGenerateItem(ChatItem item) {
        return club(group.reGenerateItem(item));
    }

    @Override
    public ChatItem newGameMessageItem(long id, GameFormattedSource pair) {
        return club(group.newGameMessageItem(id, pair));
    }

    @Override
    public ChatItem newGameImageItem(long id, GameImageSource pair) {
        return club(group.newGameImageItem(id, pair));
    }

    @Override
    public ChatItem newGameUrlSharingItem(long id, String key, String title, String description, String thumbUrl,
            int status, GameInfo gameInfo) {
        return club(group.newGameUrlSharingItem(id, key, title, description, thumbUrl, status, gameInfo));
    }
}
