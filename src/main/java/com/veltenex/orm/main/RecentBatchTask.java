/*
 * Callable that DailyRecentStore passes to callBatchTasks; it creates or updates one recent-info
 * row per id in its list, all with the same item type.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyLifeRecentInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class RecentBatchTask implements Callable<Object> {
    final DailyRecentStore owner;
    /**
     * Raw list of Long ids, cast back to List<Long> when iterated in call.
     */
    final List items;
    final int itemType;
    final Dao dao;

    RecentBatchTask(final DailyRecentStore owner, final List items,
                    final int itemType, final Dao dao) {
        this.owner = owner;
        this.items = items;
        this.itemType = itemType;
        this.dao = dao;
    }

    @Override
    public final Object call() throws SQLException {
        for (final long itemId : (List<Long>) this.items) {
            // Each id gets a new object carrying only itemid, item type and, for type 0,
            // itemInfoId.
            final BBDailyLifeRecentInfo info = new BBDailyLifeRecentInfo();
            info.setItemid(itemId);
            info.setItemType(this.itemType);
            // items of type 0 point at their own info
            if (this.itemType == 0) {
                info.setItemInfoId(itemId);
            }
            this.dao.createOrUpdate(info);
        }
        // addRecentItems ignores the returned value; null satisfies the Callable contract.
        return null;
    }

}
