/*
 * Deletes a list of daily life items and the data tied to each, one item at a time, as a callable
 * for callBatchTasks. For every item it clears comments, recent entries and DailyNotificationStore
 * entries before deleting the item row, so dependents go before the item they point at.
 */
package com.veltenex.orm.main;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyLifeRecentInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class DailyLifeDeleteTask implements Callable<Object>
{
    DailyLifeDeleteTask(DailyLifeItemDao2 dailylifeitemdao, List list, Dao dao)
    {
        this.owner = dailylifeitemdao;
        this.items = list;
        this.dao = dao;
    }

    @Override
    public final Object call()
        throws SQLException
    {
        List deleteList;
        long itemId;
        BBDailyLifeItemInfo item;

        for (Iterator iterator = items.iterator(); iterator.hasNext(); )
        {
            item = (BBDailyLifeItemInfo)iterator.next();
            itemId = item.getItemId();

            deleteList = Collections.singletonList(Long.valueOf(itemId));
            UserDatabaseManager.getStickerPackManager().deleteCommentsByItemIds(deleteList);

            // remove the recent entries that point at this item
            DailyRecentStore recentManager = UserDatabaseManager.getInstance().whisperManager;
            // A failure here is logged and the item's deletion carries on, unlike the final
            // deleteById, whose SQLException leaves call and aborts the batch.
            try
            {
                DeleteBuilder<BBDailyLifeRecentInfo, Long> deleteBuilder = recentManager.manager.database.getDailyRecentDao().deleteBuilder();
                deleteBuilder.where().eq("iteminfo_id", Long.valueOf(itemId));
                deleteBuilder.delete();
            }
            catch (Exception e)
            {
                Logger.error(e);
            }

            DailyNotificationStore versionHelpPanager = UserDatabaseManager.getInstance().versionManager;
            versionHelpPanager.deleteByItemId(itemId, true);

            // Runs last, after the item's dependents are gone; an SQLException here stops the
            // remaining items.
            dao.deleteById(Long.valueOf(itemId));

        }

        return null;
    }

    final DailyLifeItemDao2 owner;
    final List items;
    final Dao dao;
}
