/*
 * Orders BBUserGeoInfo objects by ascending distance; LookAroundSection uses it to sort the mixed
 * user list.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import com.veltenex.bean.BBUserGeoInfo;

import java.util.Comparator;

final class DistanceComparator implements Comparator {

    final LookAroundSection owner;

    DistanceComparator(LookAroundSection owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        BBUserGeoInfo user1 = (BBUserGeoInfo)o1;
        BBUserGeoInfo user2 = (BBUserGeoInfo)o2;

        // signum keeps small gaps from vanishing: a difference of 0.4 - 0.9 = -0.5 gives -1, where
        // a plain int cast would give 0.
        return (int)Math.signum(user1.getDistance() - user2.getDistance());
    }
}
