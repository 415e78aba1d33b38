/*
 * Orders extra-buddy records by last update time, newest first, with 0 for equal times;
 * getSortedExtraBuddies sorts with it.
 */
package com.veltenex.session;

import com.veltenex.bean.BBExtraBuddyInfo;

import java.util.Comparator;

final class BuddyUpdateTimeComparator implements Comparator
{
    BuddyUpdateTimeComparator() {}

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        BBExtraBuddyInfo item1 = (BBExtraBuddyInfo)lhs;
        BBExtraBuddyInfo item2 = (BBExtraBuddyInfo)rhs;
        return item1.getLastUpdateTime() == item2.getLastUpdateTime() ? 0 : ((item1.getLastUpdateTime() < item2.getLastUpdateTime()) ? 1 : -1);
    }
}
