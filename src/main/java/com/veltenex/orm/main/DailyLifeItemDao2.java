/*
 * Stores daily life items keyed by a long item id and answers the feed queries over them. Reads
 * finish with parseInfo on every returned item, through parseItems for lists, while a newly
 * created item is returned unparsed. Each deletion goes through the same cascade, comments by item
 * id and the DailyNotificationStore, before the item rows, either directly or per item in
 * DailyLifeDeleteTask under callBatchTasks. Except for runInBatch, each method logs its exceptions
 * and returns null, zero or nothing.
 */
package com.veltenex.orm.main;

import android.support.annotation.Nullable;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.session.MyInfoManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DailyLifeItemDao2 extends BaseDao<BBDailyLifeItemInfo, Long>
{

    public DailyLifeItemDao2(BBDatabaseHelper helper)
    {
        super(helper, BBDailyLifeItemInfo.class);
    }

    /**
     * Returns the stored item, parsed, or inserts a new one with only the item id set; null when
     * the lookup or insert fails.
     */
    public final BBDailyLifeItemInfo getOrCreateItem(Long itemId)
    {
        BBDailyLifeItemInfo itemInfo = null;
        try
        {
            Dao dao = getDao();

            itemInfo = (BBDailyLifeItemInfo)dao.queryForId(itemId);

            if (itemInfo == null)
            {
                itemInfo = new BBDailyLifeItemInfo();
                itemInfo.setItemId(itemId);
                // Gives the new item an empty commentInfos collection before create, so that field
                // holds a collection from the start.
                dao.assignEmptyForeignCollection(itemInfo, "commentInfos");
                dao.create(itemInfo);
            }
            else
            {
                itemInfo.parseInfo();
            }
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo getOrCreate:%s", e.toString());
            itemInfo = null;
        }
        return itemInfo;
    }

    /**
     * Gives an item loaded or built elsewhere an empty foreign collection in the named field;
     * errors are only logged.
     */
    public final void assignForeignCollection(BBDailyLifeItemInfo itemInfo, String fieldName)
    {
        try
        {
            Dao dao = getDao();
            dao.assignEmptyForeignCollection(itemInfo, fieldName);
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo getOrCreate:%s", e.toString());
        }
    }

    /**
     * Inserts the item or, if a row with its id exists, overwrites it.
     */
    public final void saveItem(BBDailyLifeItemInfo itemInfo)
    {
        try
        {
            Dao dao = getDao();
            dao.createOrUpdate(itemInfo);
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo save:%s", e.toString());
        }
    }

    public final void refreshItem(BBDailyLifeItemInfo itemInfo)
    {
        try
        {
            Dao dao = getDao();
            dao.refresh(itemInfo);
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo refresh:%s", e.toString());
        }
    }

    /**
     * Unlike the other methods, this one lets the batch's exceptions reach the caller.
     */
    public final void runInBatch(Runnable runTask)
        throws Exception
    {
        Dao dao = getDao();
        dao.callBatchTasks(new DailyLifeRunTask(this, runTask));
    }

    /**
     * Returns up to number items, newest timeStamp first, optionally only those with item_id below
     * itemId. A nonzero userId restricts to that user's items with flags 0; zero means the
     * BuddyCache ids plus the MyInfoManager id with flags 0, or any item with flags 4. Zero for
     * itemId or number drops that bound.
     */
    public final List<BBDailyLifeItemInfo> getItemsBefore(int userId, long itemId, long number)
    {
        List itemList = null;
        try
        {
            Dao dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();

            if (itemId != 0x0L)
            {
                if (userId != 0x00000000)
                {
                    where.lt("item_id", Long.valueOf(itemId)).and().eq("user_id", Integer.valueOf(userId)).and().eq("flags", Integer.valueOf(0));
                }
                else
                {
                    // Builds ((user_id in list and flags = 0) or flags = 4) and item_id < itemId:
                    // or(2) joins the two clauses pushed before it, and the final and() wraps that
                    // result. Example: with itemId 500, a flags 4 item 480 of any user matches,
                    // item 520 does not.
                    List buddyIdList = BuddyCache.getInstance().getBuddyIdList();
                    // Appended so the MyInfoManager id counts as one of the allowed user ids.
                    buddyIdList.add(Integer.valueOf(MyInfoManager.getInstance().getUserIdValue()));
                    where.in("user_id", buddyIdList).and().eq("flags", Integer.valueOf(0));
                    where.eq("flags", Integer.valueOf(4));
                    where.or(2);
                    where.and().lt("item_id", Long.valueOf(itemId));
                }
            }
            else if (userId != 0x00000000)
            {
                where.eq("user_id", Integer.valueOf(userId)).and().eq("flags", Integer.valueOf(0));
            }
            else
            {
                List buddyIdList = BuddyCache.getInstance().getBuddyIdList();
                buddyIdList.add(Integer.valueOf(MyInfoManager.getInstance().getUserIdValue()));
                where.in("user_id", buddyIdList).and().eq("flags", Integer.valueOf(0));
                where.eq("flags", Integer.valueOf(4));
                where.or(2);
            }
            queryBuilder.setWhere(where);

            if (number != 0x0L)
            {
                // The limit applies to the query ordered below, so it keeps the newest rows.
                queryBuilder.limit(Long.valueOf(number));
            }
            // false means descending, so the newest timeStamp comes first.
            queryBuilder.orderBy("timeStamp", false);
            List queryList = queryBuilder.query();
            itemList = parseItems(queryList);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        return itemList;
    }

    /**
     * Calls parseInfo on each item in place, in the loop's update clause, and returns the same
     * list; null passes through.
     */
    private static List<BBDailyLifeItemInfo> parseItems(List<BBDailyLifeItemInfo> itemList)
    {
        if (itemList != null)
        {
            BBDailyLifeItemInfo item;
            for (Iterator iterator = itemList.iterator(); iterator.hasNext(); item.parseInfo())
            {
                item = (BBDailyLifeItemInfo)iterator.next();
            }
        }
        return itemList;
    }

    /**
     * Same bounds as getItemsBefore but with no flags filter, so items of every flags value are
     * returned for the chosen users.
     */
    public final List<BBDailyLifeItemInfo> getItemsBeforeLite(int userId, long itemId, long number)
    {
        List itemList = null;
        try
        {
            Dao dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();

            if (itemId != 0x0L)
            {
                if (userId != 0x00000000)
                {
                    where.lt("item_id", Long.valueOf(itemId)).and().eq("user_id", Integer.valueOf(userId));
                }
                else
                {
                    List buddyIdList = BuddyCache.getInstance().getBuddyIdList();
                    buddyIdList.add(Integer.valueOf(MyInfoManager.getInstance().getUserIdValue()));
                    where.lt("item_id", Long.valueOf(itemId)).and().in("user_id", buddyIdList);
                }
            }
            else if (userId != 0x00000000)
            {
                where.eq("user_id", Integer.valueOf(userId));
            }
            else
            {
                List buddyIdList = BuddyCache.getInstance().getBuddyIdList();
                buddyIdList.add(Integer.valueOf(MyInfoManager.getInstance().getUserIdValue()));
                where.in("user_id", buddyIdList);
            }

            queryBuilder.setWhere(where);

            if (number != 0x0L)
            {
                queryBuilder.limit(Long.valueOf(number));
            }
            queryBuilder.orderBy("timeStamp", false);
            List queryList = queryBuilder.query();
            itemList = parseItems(queryList);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        return itemList;
    }

    /**
     * Rekeys the item's row to itemId; errors are only logged, so callers can't tell whether it
     * moved.
     */
    public final void updateItemId(BBDailyLifeItemInfo itemInfo, long itemId)
    {
        try
        {
            Dao dao = getDao();
            dao.updateId(itemInfo, Long.valueOf(itemId));
            // read back, so that its comments are looked up under the new id
            dao.refresh(itemInfo);
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo updateItemId:%s", e.toString());
        }
    }

    /**
     * Returns the user's items with item_state 1, in no set order.
     */
    public final List<BBDailyLifeItemInfo> getFailedItems(int userId)
    {
        List itemList = null;
        try
        {
            Dao dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();

            Where where = queryBuilder.where();
            where.eq("item_state", Integer.valueOf(1)).and().eq("user_id", Integer.valueOf(userId));

            List queryList = queryBuilder.query();
            itemList = parseItems(queryList);
        }
        catch (Exception e)
        {
            Logger.error("getFailedItems :%s", e.toString());
            Logger.error(e);
        }
        return itemList;
    }

    /**
     * Returns the parsed item, or null when absent or the lookup fails.
     */
    public final BBDailyLifeItemInfo getItem(Long itemId)
    {
        BBDailyLifeItemInfo itemInfo = null;
        try
        {
            Dao dao = getDao();
            itemInfo = (BBDailyLifeItemInfo)dao.queryForId(itemId);

            if (itemInfo != null)
            {
                itemInfo.parseInfo();
            }
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo get:%s", e.toString());
            itemInfo = null;
        }
        return itemInfo;
    }

    /**
     * One IN query, ordered by item_id descending; ids without a row are simply absent.
     */
    public final List<BBDailyLifeItemInfo> getItemsByIds(List<Long> itemIds)
    {
        List itemList = null;
        try
        {
            Dao dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("item_id", false);
            Where where = queryBuilder.where();
            where.in("item_id", itemIds);
            List queryList = queryBuilder.query();
            itemList = parseItems(queryList);
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo getList:%s", e.toString());
        }
        return itemList;
    }

    /**
     * One queryForId per id, so the result keeps the order of itemIds and skips ids that have no
     * row; a failure midway returns null.
     */
    public final List<BBDailyLifeItemInfo> getItemsByIdList(List<Long> itemIds)
    {
        List itemList = null;
        try
        {
            Dao dao = getDao();
            List tempList = new ArrayList();

            for (Iterator iterator = itemIds.iterator(); iterator.hasNext();)
            {
                Long itemId = (Long)iterator.next();
                BBDailyLifeItemInfo item = (BBDailyLifeItemInfo)dao.queryForId(itemId);

                if (item != null)
                    tempList.add(item);
            }

            itemList = parseItems(tempList);
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo getList:%s", e.toString());
        }
        return itemList;
    }

    /**
     * Removes the item's comments and DailyNotificationStore entries, then the row; returns the
     * rows deleted, or 0 when any step throws, in which case later steps are skipped.
     */
    public final int deleteItem(long itemId)
    {
        int deleteCount = 0;
        try
        {
            List items = Collections.singletonList(Long.valueOf(itemId));
            UserDatabaseManager.getStickerPackManager().deleteCommentsByItemIds(items);

            DailyNotificationStore versionHelpPanager = UserDatabaseManager.getInstance().versionManager;
            versionHelpPanager.deleteByItemId(itemId, true);

            Dao dao = getDao();
            deleteCount = dao.deleteById(Long.valueOf(itemId));
        }
        catch (Exception e)
        {
            Logger.error(" BBDailyLifeItemInfo delete:%s", e.toString());
        }
        return deleteCount;
    }

    /**
     * The same cascade as deleteItem, for many ids at once.
     */
    public final void deleteItems(List<Long> deleteIds)
    {
        try
        {
            UserDatabaseManager.getStickerPackManager().deleteCommentsByItemIds(deleteIds);
            DailyNotificationStore versionHelpPanager = UserDatabaseManager.getInstance().versionManager;
            versionHelpPanager.deleteByIds(deleteIds);

            Dao dao = getDao();
            dao.deleteIds(deleteIds);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Collects the ids of items whose itemType is -1 and runs the same cascade on them inline.
     */
    public final void deleteInvalidItems()
    {
        try
        {
            Dao dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("itemType", Integer.valueOf(-1));

            List resultList = queryBuilder.query();
            int resultSize = resultList.size();
            ArrayList deleteIds = new ArrayList(resultSize);

            for (int i = 0; i < resultSize; i++)
            {
                BBDailyLifeItemInfo itemInfo = (BBDailyLifeItemInfo)resultList.get(i);
                deleteIds.add(Long.valueOf(itemInfo.getItemId()));
            }

            UserDatabaseManager.getStickerPackManager().deleteCommentsByItemIds(deleteIds);

            DailyNotificationStore versionHelpPanager = UserDatabaseManager.getInstance().versionManager;
            versionHelpPanager.deleteByIds(deleteIds);

            dao.deleteIds(deleteIds);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    public final void deleteItemsByUsers(List<Integer> userIds)
    {
        try
        {
            Dao itemDao = getDao();
            QueryBuilder itemQuery = itemDao.queryBuilder();
            Where deleteWhere = itemQuery.where();

            deleteWhere.in("user_id", userIds);

            List items = itemQuery.query();

            // Each matching item goes through DailyLifeDeleteTask in one batch, which also clears
            // recent entries; nothing runs when no item matches.
            if (items != null && items.size() > 0)
                itemDao.callBatchTasks(new DailyLifeDeleteTask(this, items, itemDao));
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Deletes items strictly between the last and first of validIds that are not in it, limited to
     * item_state 0 and flags 0, and returns their ids. The first element is the upper bound, so
     * validIds must be descending for anything to match. Example: [900, 850, 800] deletes a stored
     * item 870 but keeps 850 and 950. Null for fewer than two ids, when nothing matches, or on
     * failure.
     */
    public final List<Long> cleanupStaleItems(List<Long> validIds)
    {
        List deleteIds = null;
        try
        {
            // Fewer than two ids give no range to clean, so nothing is queried.
            if (validIds.size() < 2)
                return null;

            long downloadMinId = validIds.get(0).longValue();
            int listLen = validIds.size();
            long downloadMaxId = validIds.get(listLen - 1).longValue();

            Dao dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();
            List staleList = queryBuilder.where().gt("item_id", Long.valueOf(downloadMaxId)).and().lt("item_id", Long.valueOf(downloadMinId)).and().eq("item_state", Integer.valueOf(0))
                    .and().eq("flags", Integer.valueOf(0)).and().notIn("item_id", validIds).query();
            if (staleList != null && staleList.size() > 0)
            {
                deleteIds = new ArrayList(staleList.size());
                for (Iterator iterator = staleList.iterator(); iterator.hasNext();)
                {
                    BBDailyLifeItemInfo itemInfo = (BBDailyLifeItemInfo)iterator.next();
                    deleteIds.add(Long.valueOf(itemInfo.getItemId()));
                }

                // deleteItems logs its own failures, so the ids returned are the ones chosen,
                // whether or not their deletion succeeded.
                deleteItems(deleteIds);
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
            deleteIds = null;
        }
        return deleteIds;
    }

    /**
     * Returns the user's item with item_state 0 and the highest item_id, parsed, or null when
     * there is none or the query fails.
     */
    @Nullable
    public final BBDailyLifeItemInfo getLatestPendingItem(int userId)
    {
        BBDailyLifeItemInfo latestItem = null;
        try
        {
            Dao dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("item_id", false);

            Where where = queryBuilder.where();
            where.eq("user_id", Integer.valueOf(userId)).and().eq("item_state", Integer.valueOf(0));
            // queryForFirst with the descending order above picks the highest item_id.
            latestItem = (BBDailyLifeItemInfo)queryBuilder.queryForFirst();

            if (latestItem != null)
                latestItem.parseInfo();
        }
        catch (Exception e)
        {
            Logger.error(e);
            latestItem = null;
        }

        return latestItem;
    }
}
