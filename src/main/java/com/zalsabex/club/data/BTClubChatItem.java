package com.zalsabex.club.data;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatProxy;
import com.veltenex.cache.ContentParser;
import com.veltenex.cache.WireContentParser;
import com.veltenex.session.AvatarManager;

/**
 * Adapts a DBClubChatInfo to ChatItem. All state lives in the wrapped row, so setters change it
 * directly, and nothing reaches the database until save().
 */
public final class BTClubChatItem extends ChatItem {

    private final DBClubChatInfo chat;

    public BTClubChatItem(DBClubChatInfo chat) {
        this.chat = chat;
    }

    @Override
    public Object getItem() {
        return chat;
    }

    /** Same key as the club's session, so delete() reaches the cache that holds the item. */
    @Override
    public String getKey() {
        return AvatarUrls.clubKey(getId());
    }

    @Override
    public long getId() {
        return chat.getClubid();
    }

    @Override
    public void setId(long id) {
        chat.setClubid((int) id);
    }

    @Override
    public long getMsgId() {
        return chat.getMsgid();
    }

    @Override
    public void setMsgId(long value) {
        chat.setMsgid(value);
    }

    @Override
    public void setUserId(int value) {
        chat.setFromId(value);
    }

    @Override
    public int getFromUserId() {
        return chat.getFromId();
    }

    @Override
    public BBUserInfo getUserInfo() {
        return AvatarManager.getInstance().getUserInfo(chat.getFromId());
    }

    @Override
    public String getAppKey() {
        return chat.getAppKey();
    }

    @Override
    public void setAppKey(String appKey) {
        chat.setAppKey(appKey);
    }

    @Override
    public String getWhisperMessageKey() {
        return chat.getWhisperMessageKey();
    }

    /** Club items are chat type 2 (1 is a discussion's). */
    @Override
    public int getChatType() {
        return 2;
    }

    @Override
    public long getCreateTime() {
        return chat.getCreatetime();
    }

    @Override
    public void setCreateTime(long value) {
        chat.setCreatetime(value);
    }

    @Override
    public int getDisplayOrder() {
        return chat.getDisplayOrder();
    }

    @Override
    public int getTimestamp() {
        return chat.getTimestamp();
    }

    @Override
    public void setTimestamp(int value) {
        chat.setTimestamp(value);
    }

    @Override
    public int getType() {
        return chat.getType();
    }

    @Override
    public int getState() {
        return chat.getState();
    }

    @Override
    public void setState(int value) {
        chat.setState(value);
    }

    @Override
    public String getMetaTag() {
        return chat.getMetatag();
    }

    @Override
    public void setMetaTag(String value) {
        chat.setMetatag(value);
    }

    @Override
    public String getSubMetaTag() {
        return chat.getSubMetaTag();
    }

    @Override
    public int getWhisper() {
        return chat.isWhisperType() ? chat.getWhisperInfo().getStatus() : 0;
    }

    @Override
    public byte[] getContent() {
        return chat.getContent();
    }

    @Override
    public void setContent(byte[] content) {
        chat.setContent(content);
    }

    @Override
    public ContentParser getContentParser() {
        return WireContentParser.getInstance();
    }

    @Override
    public ChatProxy getChatProxy() {
        return BBClubChatProxyManager.getInstance();
    }

    @Override
    public void save() {
        DatabaseManager.getInstance().getClubChatInfoDao().save(chat);
    }

    /**
     * Removes by message id through the cache found under this key.
     */
    @Override
    public void delete() {
        AvatarUrls.getInstance().getCacheByKey(getKey()).delete(getMsgId());
    }
}
