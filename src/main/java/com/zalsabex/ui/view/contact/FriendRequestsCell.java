package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.IconBadgeCellHost;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.ResourceUtils;

/**
 * Entry cell added to the contact list only when extra buddies exist. Clicking fires the contact
 * entry signal.
 */
final class FriendRequestsCell extends IconBadgeCellHost {
    final ContactListProvider provider;


    FriendRequestsCell(ContactListProvider contactListProvider) {
        this.provider = contactListProvider;
    }

    @Override
    public final void onClick(Context context) {
        // Each entry cell fires its own value: 1 public accounts, 2 recommended, 3 friend
        // requests, 4 clubs, 5 groups.
        ChatSessionManager.getInstance().getContactEntrySignal().fire(Integer.valueOf(3));
    }

    @Override
    public final String getTitle() {
        return ResourceUtils.getString(R.string.label_friend_requests);
    }

    @Override
    public final int getIconRes() {
        return R.drawable.icon_friend_requests;
    }

    @Override
    protected final int getBadgeCount() {
        UnreadCountManager unreadCounts = UnreadCountManager.getInstance();

        // Badge comes from unread counts whose keys start with "buddy_req".
        return unreadCounts.getUnreadByPrefix("buddy_req");
    }
}
