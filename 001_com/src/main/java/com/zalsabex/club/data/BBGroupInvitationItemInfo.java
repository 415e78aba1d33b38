package com.zalsabex.club.data;

import com.veltenex.cache.ChatItem;
import com.veltenex.model.info.ItemInfo;

/**
 * An invitation posted into a group or club chat ("club.invite"): who sent it and its text, the
 * message's content as the recent list shows it.
 */
public final class BBGroupInvitationItemInfo extends ItemInfo {

    public BBGroupInvitationItemInfo(ChatItem item) {
        super(item);
    }

    public int getUserId() {
        return item.getFromUserId();
    }

    public String getDescription() {
        return new String(item.getSendContent());
    }
}
