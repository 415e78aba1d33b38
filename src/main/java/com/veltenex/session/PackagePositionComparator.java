/*
 * Orders sticker package records by ascending position; StickerManager uses it to sort its package
 * list.
 */
package com.veltenex.session;

import com.veltenex.bean.BBStickerPackageInfo;

import java.util.Comparator;

final class PackagePositionComparator implements Comparator
{
    final StickerManager owner;

    PackagePositionComparator(StickerManager stickerManager)
    {
        super();
        owner = stickerManager;
    }

    public final int compare(final Object o1, final Object o2)
    {
        final BBStickerPackageInfo p1 = (BBStickerPackageInfo) o1;
        final BBStickerPackageInfo p2 = (BBStickerPackageInfo) o2;
        // Equal positions return 0, and Collections.sort is stable, so those packages keep their
        // database order; for example positions 5, 2, 5 sort to 2, 5, 5.
        if (p1.getPosition() < p2.getPosition())
        {
            return -1;
        } else if (p1.getPosition() == p2.getPosition())
        {
            return 0;
        } else
        {
            return 1;
        }
    }
}
