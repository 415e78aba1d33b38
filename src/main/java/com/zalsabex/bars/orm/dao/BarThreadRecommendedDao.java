/*
 * Stores recommended threads in their own table and picks the best-ranked of them. Writes replace
 * rows by id through createOrUpdate, and deleteAll empties the table. getHighestRank reads every
 * row with a positive rank in ascending rank order and trims that list to the requested size.
 * Errors are logged, not thrown.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadRecommendedDao extends BaseInfoDao<DBBarThreadRecommended, Integer> {

    public BarThreadRecommendedDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarThreadRecommended.class);
    }

    public void deleteAll() {
        try {
            ConnectionSource connectionSource = getDao().getConnectionSource();
            // clearTable removes every row but keeps the table itself.
            TableUtils.clearTable(connectionSource, DBBarThreadRecommended.class);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    public void createOrUpdateThreadRecommend(final List<DBBarThreadRecommended> list) {
        try {
            final Dao<DBBarThreadRecommended, Integer> dao = getDao();
            // All rows are written in one batch. If one write throws, the exception is logged and
            // the later items in the list are not written by this call.
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (DBBarThreadRecommended recommended : list) {
                        dao.createOrUpdate(recommended);
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            Logger.logError(e);
        }

    }

    public List<DBBarThreadRecommended> getAll() {
        List<DBBarThreadRecommended> list = null;
        try {
            list = getDao().queryForAll();

        } catch (SQLException e) {
            Logger.logError(e);
        }

        return list;

    }

    public void save(DBBarThreadRecommended recommended) {
        try {
            getDao().createOrUpdate(recommended);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    public List<DBBarThreadRecommended> getHighestRank(int size, HashSet<Long> removeRecentIDs) {
        List<DBBarThreadRecommended> rst = null;
        try {
            rst = getDao().queryBuilder().orderBy("rank", true).where().gt("rank", 0).query();
            // When there are no more rows than requested, the list is returned as is, without
            // filtering against removeRecentIDs.
            if (rst.size() <= size)
                return rst;

            // limitRank is the rank of the row in the last slot. Example: size 3 with ranks
            // [1,2,2,2,5] gives limitRank 2, limitedList [1] and three tied candidates for the two
            // slots left.
            int limitRank = rst.get(size - 1).getRank();
            List<DBBarThreadRecommended> limitedList = new ArrayList<>(size);
            List<DBBarThreadRecommended> deemedList = new ArrayList<>();

            for (DBBarThreadRecommended recommended : rst) {
                if (recommended.getRank() < limitRank) {
                    limitedList.add(recommended);
                } else if (recommended.getRank() == limitRank) {
                    deemedList.add(recommended);
                } else {
                    // Rows arrive sorted by rank, so the first rank above limitRank ends the scan.
                    break;
                }
            }

            // threads sharing the cut-off rank are picked at random, skipping recently shown ones
            Collections.shuffle(deemedList);
            for (int i = 0; i < deemedList.size() && limitedList.size() < size; ++i) {
                // Once the remaining tied candidates can only just fill the open slots, all of
                // them are taken, recent or not. Continuing the example: if the first shuffled
                // candidate is recent and skipped, 2 remain for 2 slots, so both are added and the
                // result still reaches size.
                if (deemedList.size() - i <= size - limitedList.size()) {
                    limitedList.addAll(deemedList.subList(i, deemedList.size()));
                    break;
                }

                DBBarThreadRecommended recommended = deemedList.get(i);
                if (removeRecentIDs.contains(recommended.getThreadId()) == false) {
                    limitedList.add(recommended);
                }
            }

            return limitedList;
        } catch (SQLException e) {
            Logger.logError(e);
        }

        // Reached only on SQLException. Since rst is assigned only by the query, this returns null
        // when the query fails.
        return rst;

    }

}
