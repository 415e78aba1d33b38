package com.zalsabex.club.data;

import android.util.Pair;

import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.cache.ChatItem;
import com.veltenex.model.info.ItemInfo;

import java.util.List;

/**
 * An invitation posted into a group or club chat ("club.invite"): who sent it and its text, read
 * as a text message's.
 */
public final class BBGroupInvitationItemInfo extends ItemInfo {

    public BBGroupInvitationItemInfo(ChatItem item) {
        super(item);
    }

    public int getUserId() {
        return item.getFromUserId();
    }

    public String getDescription() {
        Pair<String, List<BBUserTagInfo>> text = item.getContentParser().parseText(item.getContent());
        return text == null ? "" : text.first;
    }
}
