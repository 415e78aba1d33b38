package com.zalsabex.bars.orm;

import com.zalsabex.bars.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.orm.dao.BarThreadRecommendedDao;
import com.zalsabex.bars.orm.dao.BaseInfoDao;
import com.veltenex.config2.AppContext;
import com.veltenex.orm.main.BBDatabaseHelper;
import com.veltenex.session.MyInfoManager;

import java.util.HashMap;

/**
 * Holds the per-user bars database helper and its DAOs as a single instance, bound to the user
 * logged in when it is built.
 */
public class DatabaseManager implements IDatabaseManagerAPI
{
    public static final String BARS_DB_NAME = "zalsabex_bars";

    private static final String BAR_THREAD_DAO = "BAR_THREAD_DAO";
    private static final String BAR_THREAD_RECOMMENDED_DAO = "BAR_THREAD_RECOMMENDED_DAO";

    private static DatabaseManager mInstance = null;

    private final DatabaseHelper mDBHelper;

    private final HashMap<String, BaseInfoDao> mDaoList = new HashMap<String, BaseInfoDao>();

    private DatabaseManager(int userId)
    {
        BBDatabaseHelper.migration(AppContext.getApplication(), BARS_DB_NAME, userId);
        mDBHelper = new DatabaseHelper(AppContext.getApplication(), BARS_DB_NAME, userId, this);
        mDaoList.put(BAR_THREAD_DAO, new BarThreadDao(mDBHelper));
        mDaoList.put(BAR_THREAD_RECOMMENDED_DAO, new BarThreadRecommendedDao(mDBHelper));
        mDBHelper.init();
    }

    public static synchronized DatabaseManager getInstance()
    {
        if (mInstance == null) {
            mInstance = new DatabaseManager(MyInfoManager.getInstance().getUserIdValue());
        }
        return mInstance;
    }

    @Override
    public HashMap<String, BaseInfoDao> getDaoMap()
    {
        return mDaoList;
    }

    public BarThreadDao getBarThreadDao()
    {
        return (BarThreadDao) mDaoList.get(BAR_THREAD_DAO);
    }

    public BarThreadRecommendedDao getBarThreadRecommendedDao()
    {
        return (BarThreadRecommendedDao) mDaoList.get(BAR_THREAD_RECOMMENDED_DAO);
    }
}
