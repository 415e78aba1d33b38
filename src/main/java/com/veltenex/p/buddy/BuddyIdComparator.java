package com.veltenex.p.buddy;

import com.veltenex.bean.BBBuddyIdInfo;

import java.util.Comparator;

/**
 * Orders buddies by ascending user id, the order BuddyCache's list merge walks in.
 */
final class BuddyIdComparator implements Comparator<BBBuddyIdInfo> {
    final BuddyCache cache;

    BuddyIdComparator(BuddyCache cache) {
        this.cache = cache;
    }

    @Override
    public int compare(BBBuddyIdInfo a, BBBuddyIdInfo b) {
        return Integer.compare(a.getUserId(), b.getUserId());
    }
}
