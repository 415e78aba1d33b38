/*
 * Updates each comment in a collection, for use as one ORMLite batch via callBatchTasks.
 */
package com.veltenex.orm.main;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Callable;

final class DailyCommentUpdateTask implements Callable<Object>
{
    DailyCommentUpdateTask(DailyCommentDao dailycommentdao, Collection collection, Dao dao)
    {
        this.owner = dailycommentdao;
        this.items = collection;
        this.dao = dao;
    }

    @Override
    public final Object call()
        throws SQLException
    {
        BBDailyCommentInfo update;
        // The update sits in the loop's update clause, so it runs once per element after the cast;
        // an SQLException ends the loop and leaves later items unchanged.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); dao.update(update))
        {
            update = (BBDailyCommentInfo)iterator.next();
        }

        return null;

    }

    final DailyCommentDao owner;
    final Collection items;
    final Dao dao;
}
