/*
 * Inserts a list of buddy id rows inside an ORMLite batch and returns each row as read back from
 * the table, in input order, so callers get what the database stored.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBBuddyIdInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class BuddyIdBatchTask implements Callable
{
    BuddyIdBatchTask(BuddyIdInfoDao buddyiddao, List list, Dao dao)
    {
        this.owner = buddyiddao;
        this.items = list;
        this.dao = dao;
    }

    @Override
    public final Object call()
        throws SQLException
    {
        List buddyList = new ArrayList();
        BBBuddyIdInfo id;
        BBBuddyIdInfo bid;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); buddyList.add(bid))
        {
            id = (BBBuddyIdInfo)iterator.next();
            dao.create(id);
            // The lookup uses the id the row holds after create; a failed create or lookup throws
            // out of call and aborts the batch.
            bid = (BBBuddyIdInfo)dao.queryForId(Integer.valueOf(id.getId()));
        }
        return buddyList;
    }

    final BuddyIdInfoDao owner;
    final List items;
    final Dao dao;
}
