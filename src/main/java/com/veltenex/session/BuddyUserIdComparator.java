package com.veltenex.session;

import AccountBinding.Buddy;

import java.util.Comparator;

/**
 * Ascending by userId, which syncBuddyNames needs for its single forward walk.
 */
final class BuddyUserIdComparator implements Comparator
{
    final BuddyManager manager;

    BuddyUserIdComparator(BuddyManager buddyManager)
    {
        manager = buddyManager;
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        Buddy item1 = (Buddy)lhs;
        Buddy item2 = (Buddy)rhs;
        return item1.userId - item2.userId;
    }
}
