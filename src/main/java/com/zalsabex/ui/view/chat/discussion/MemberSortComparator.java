/*
 * Orders member entries with the current user first and the others by newest location time first.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.config2.AppConfig;

import java.util.Comparator;

final class MemberSortComparator implements Comparator {
    final OnlineMembersPopup owner;

    MemberSortComparator(OnlineMembersPopup owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        final MemberEntry entry1 = (MemberEntry) o1;
        final MemberEntry entry2 = (MemberEntry) o2;

        // Either entry being the current user decides the order at once; when either geo info is
        // null, the entries compare equal.
        if (AppConfig.counter.equals(entry1.userInfo.getUserId())) {
            return -1;
        } else if (AppConfig.counter.equals(entry2.userInfo.getUserId())) {
            return 1;
        } else if (entry1.geoInfo != null && entry2.geoInfo != null) {
            // Example: timestamps 200 and 150 give 150 - 200 = -50, so the newer entry sorts
            // first.
            return entry2.geoInfo.getTimeStamp() - entry1.geoInfo.getTimeStamp();
        } else {
            return 0;
        }
    }
}
