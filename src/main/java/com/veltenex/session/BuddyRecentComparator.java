/*
 * Orders extra-buddy records by last update time, newest first, returning 0 on equal times;
 * getAllExtraBuddies sorts with it.
 */
package com.veltenex.session;

import com.veltenex.bean.BBExtraBuddyInfo;

import java.util.Comparator;

final class BuddyRecentComparator implements Comparator
{
    final BuddyManager manager;

    BuddyRecentComparator(BuddyManager buddyManager)
    {
        manager = buddyManager;
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        BBExtraBuddyInfo item1 = (BBExtraBuddyInfo)lhs;
        BBExtraBuddyInfo item2 = (BBExtraBuddyInfo)rhs;
        // Example: times 30 and 20 give -1, so the record at 30 comes first.
        return item1.getLastUpdateTime() == item2.getLastUpdateTime() ? 0 : ((item1.getLastUpdateTime() > item2.getLastUpdateTime()) ? -1 : 1);
    }
}
