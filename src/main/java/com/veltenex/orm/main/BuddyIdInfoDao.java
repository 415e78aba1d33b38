/*
 * Reads and writes buddy id rows through the DAO from BaseDao, and each method after the
 * constructor catches, logs and swallows its exceptions, returning null or nothing instead.
 * getBuddyIdsByType is both a query and a cleanup, since it deletes empty rows it finds.
 * replaceBuddyIds calls it after its delete and before its inserts to rebuild the list.
 * createBuddyIdsBatch hands BuddyIdBatchTask to callBatchTasks so the inserts share one batch.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BuddyIdInfoDao extends BaseDao<BBBuddyIdInfo, Integer>
{

    public BuddyIdInfoDao(BBDatabaseHelper helper)
    {
        super(helper, BBBuddyIdInfo.class);
    }

    public final void deleteBuddyIds(List<BBBuddyIdInfo> buddyIds)
    {
        try
        {
            Dao dao = getDao();
            dao.delete(buddyIds);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    public final void updateBuddyInfo(BBBuddyIdInfo buddyId)
    {
        try
        {
            Dao dao = getDao();
            dao.update(buddyId);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Returns the rows of the given type left after the deletions, followed by the inserted rows
     * as read back; null on any failure. Example: with rows A and B of type 2, deleting B and
     * inserting C yields A then C.
     */
    public final List<BBBuddyIdInfo> replaceBuddyIds(List<BBBuddyIdInfo> buddyIds, List<BBBuddyIdInfo> delBuddyIds, int type)
    {
        List buddyIdlist = null;

        try
        {
            Dao dao = getDao();

            if (!delBuddyIds.isEmpty())
            {
                dao.delete(delBuddyIds);
            }

            // The lookup runs after the delete, so deleted rows are already gone, and before the
            // inserts, which are appended below instead.
            int allBuddyIdList[] = (new int[] {
                type
            });
            buddyIdlist = getBuddyIdsByType(allBuddyIdList);

            List insertBuddyIdList = new ArrayList();
            BBBuddyIdInfo bbbuddyidinfo;
            BBBuddyIdInfo ebbbuddyidinfo;
            for (Iterator iterator = buddyIds.iterator(); iterator.hasNext(); insertBuddyIdList.add(ebbbuddyidinfo))
            {
                bbbuddyidinfo = (BBBuddyIdInfo)iterator.next();
                dao.create(bbbuddyidinfo);
                ebbbuddyidinfo = (BBBuddyIdInfo)dao.queryForId(Integer.valueOf(bbbuddyidinfo.getId()));
            }

            // A null list from the lookup fails here with an exception, which the catch turns into
            // a null result.
            buddyIdlist.removeAll(delBuddyIds);
            buddyIdlist.addAll(insertBuddyIdList);
        }
        catch (Exception e)
        {
            Logger.error(e);
            buddyIdlist = null;
        }
        return buddyIdlist;
    }

    public final List<BBBuddyIdInfo> createBuddyIdsBatch(List<BBBuddyIdInfo> buddyIds)
    {
        List buddyList = null;
        try
        {
            Dao dao = getDao();
            // Null is returned when the batch fails; an exception from any insert inside the task
            // aborts the whole call.
            buddyList = (List)dao.callBatchTasks(new BuddyIdBatchTask(this, buddyIds, dao));
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        return buddyList;
    }

    /**
     * Loads every row, deletes those whose isEmpty is true from the table, and keeps those whose
     * user info type equals type[0]; rows of other types are only dropped from the returned list.
     * Only the first argument is compared, and a call with none ends in a caught index error and
     * null.
     */
    public final List<BBBuddyIdInfo> getBuddyIdsByType(int... type)
    {
        List buddyIds = null;
        try
        {
            Dao dao = getDao();
            buddyIds = dao.queryForAll();

            if (buddyIds != null)
            {
                ArrayList invalidIdList = new ArrayList();
                for (Iterator iterator = buddyIds.iterator(); iterator.hasNext();)
                {
                    BBBuddyIdInfo buddyId = (BBBuddyIdInfo)iterator.next();

                    if (buddyId.isEmpty())
                    {
                        invalidIdList.add(buddyId);
                        iterator.remove();
                    }
                    else

                    {
                        if (buddyId.getUserInfo().getType() != type[0])
                        {
                            iterator.remove();
                        }
                    }
                }
                dao.delete(invalidIdList);
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
            buddyIds = null;
        }
        return buddyIds;
    }

    /**
     * Filters all rows in memory by isService; an empty list when none match, null when the query
     * fails.
     */
    public final List<BBBuddyIdInfo> getServiceBuddyIds()
    {
        List serviceBuddyIds = null;
        try
        {
            Dao dao = getDao();

            List buddyIds = dao.queryForAll();
            if (buddyIds == null)
            {
                serviceBuddyIds = null;
            }
            else
            {
                serviceBuddyIds = new ArrayList();

                BBBuddyIdInfo id;
                for (Iterator iterator = buddyIds.iterator(); iterator.hasNext();)
                {
                    id = (BBBuddyIdInfo)iterator.next();
                    if (id.isService())
                    {
                        serviceBuddyIds.add(id);
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
            serviceBuddyIds = null;
        }
        return serviceBuddyIds;
    }
}
