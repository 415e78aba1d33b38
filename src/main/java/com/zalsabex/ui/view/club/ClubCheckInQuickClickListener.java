/*
 * Performs a quick check-in when its menu entry is tapped. It builds a chat item with no content,
 * stamped with a fresh message id, the chat's id, the current user and the current create time and
 * timestamp, and tagged "QuickCheckIn". It hands that item to the check-in proxy manager, then has
 * the host presenter disable the unread marker.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubCheckInProxyManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.ui.view.chat.discussion.DiscussionChatPresenter;
import com.veltenex.cache.ChatItem;
import com.veltenex.chat.IdGenerator;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.TimeUtil;

final class ClubCheckInQuickClickListener implements View.OnClickListener {

    final ClubCheckInQuickItem item;

    ClubCheckInQuickClickListener(final ClubCheckInQuickItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // build a quick check-in item
        final long msgId = IdGenerator.getInstance().nextId();
        // A new, empty DBClubChatInfo backs the item; every value the manager receives is set
        // through the setters that follow.
        final ChatItem chatItem = new BTClubChatItem(new DBClubChatInfo());
        chatItem.setMsgId(msgId);
        chatItem.setId(this.item.chatView.chatId);
        chatItem.setState(1);
        chatItem.setUserId(MyInfoManager.getCurrentUserId());
        // The item carries no body; the "QuickCheckIn" meta tag set below is what sets it apart.
        chatItem.setContent(null);
        chatItem.setCreateTime(TimeUtil.getCreateTime());
        chatItem.setMetaTag("QuickCheckIn");
        // The item is complete only after this line; the manager gets it next, and the marker
        // change comes after the hand-off.
        chatItem.setTimestamp(TimeUtil.getTimestamp());

        // quick check-in
        BBClubCheckInProxyManager.getInstance().quickCheckIn(chatItem);

        // disable unread marker
        ((DiscussionChatPresenter) this.item.chatView.viewHost).disableUnreadMarker(false);
    }
}
