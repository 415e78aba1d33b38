package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.IconBadgeCellHost;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.ResourceUtils;

import java.util.List;

/**
 * Entry cell added only when clubs are enabled for the account's region. It holds the club id list
 * fetched at rebuild time.
 */
final class ClubsCell extends IconBadgeCellHost {
    final ContactListProvider provider;
    final List clubIds;

    ClubsCell(ContactListProvider contactListProvider, List list) {
        this.provider = contactListProvider;
        this.clubIds = list;
    }

    @Override
    public final void onClick(Context context) {
        ChatSessionManager.getInstance().getContactEntrySignal().fire(Integer.valueOf(4));
    }

    @Override
    public final String getTitle() {
        // An empty list gives the bare label. With 3 ids, the title is the label followed by "
        // (3)". A null list would throw here.
        if (this.clubIds.size() == 0) {
            return ResourceUtils.getString(R.string.label_clubs);
        }

        String s = ResourceUtils.getString(R.string.label_clubs);

        int size = this.clubIds.size();

        return s + " (" + size + ")";
    }

    @Override
    public final int getIconRes() {
        return R.drawable.icon_clubs;
    }

    // Push count wins; otherwise -1 marks pending activity without a number
    @Override
    public final int getBadgeCount() {
        UnreadCountManager unreadCounts = UnreadCountManager.getInstance();
        int i = unreadCounts.getUnreadCount("CLUB_ACTIVITY_PUSH");
        UnreadCountManager unreadCounts2 = UnreadCountManager.getInstance();
        int j = unreadCounts2.getUnreadCount("CLUB_ACTIVITY");

        // With push 2 and activity 5, the badge is 2. With push 0 and activity 5, it is -1. With
        // both 0, it is 0.
        if (i > 0) {
            return i;
        }

        return j > 0 ? -1 : 0;
    }
}
