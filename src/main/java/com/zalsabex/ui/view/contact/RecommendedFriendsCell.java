package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.IconBadgeCellHost;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.ResourceUtils;

/**
 * Entry cell shown when the session tables hold any rows. Clicking fires the contact entry signal.
 */
final class RecommendedFriendsCell extends IconBadgeCellHost {
    final ContactListProvider provider;


    RecommendedFriendsCell(ContactListProvider contactListProvider) {
        this.provider = contactListProvider;
    }

    @Override
    public final void onClick(Context context) {
        // Value 2 is this cell's own; the other entry cells use 1, 3, 4 and 5.
        ChatSessionManager.getInstance().getContactEntrySignal().fire(Integer.valueOf(2));
    }

    @Override
    public final String getTitle() {
        return ResourceUtils.getString(R.string.label_recommended_friends);
    }

    @Override
    public final int getIconRes() {
        return R.drawable.icon_friend_recommend;
    }

    @Override
    protected final int getBadgeCount() {
        UnreadCountManager unreadCounts = UnreadCountManager.getInstance();

        // Badge comes from unread counts whose keys start with "buddy_recommend".
        return unreadCounts.getUnreadByPrefix("buddy_recommend");
    }
}
