package com.veltenex.session;

import AccountBinding.Buddy;

import java.util.Comparator;

/**
 * Ascending by userId, which syncBuddyNames needs for its single forward walk. The marker
 * constructor argument is ignored.
 */
final class BuddyUserIdComparator implements Comparator
{
    final BuddyManager manager;

    private BuddyUserIdComparator(BuddyManager buddyManager)
    {
        manager = buddyManager;
    }

    BuddyUserIdComparator(BuddyManager buddyManager, byte marker)
    {
        this(buddyManager);
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        Buddy item1 = (Buddy)lhs;
        Buddy item2 = (Buddy)rhs;
        return item1.userId - item2.userId;
    }
}
