/*
 * Keeps one database helper and three DAOs for the signed-in user, and rebuilds them when the user
 * id from the user API changes. getInstance creates the singleton and then calls initDB on every
 * call, so a user switch is picked up the next time any caller asks for the manager. A rebuild
 * clears each DAO cache, closes the old helper, migrates the named database for the new id, opens
 * a new helper, fills the DAO map and then calls init on the helper. clearCache tears all of this
 * down and drops the singleton, so the next getInstance starts fresh.
 */
package com.zalsabex.buzz.orm;

import android.content.Context;

import com.zalsabex.buzz.beetalkapi.ApiManager;
import com.zalsabex.buzz.beetalkapi.IApplicationAPI;
import com.zalsabex.buzz.beetalkapi.IUserInfoAPI;
import com.zalsabex.buzz.orm.dao.BaseInfoDao;
import com.zalsabex.buzz.orm.dao.DailyLifeCommentInfoDao;
import com.zalsabex.buzz.orm.dao.DailyLifeItemDao;
import com.zalsabex.buzz.orm.dao.DailyNotificationInfoDao;
import com.veltenex.orm.main.BBDatabaseHelper;
import com.j256.ormlite.dao.DaoManager;

import java.util.HashMap;

public class DatabaseManager 
{
    public static final String BUZZ_DB_NAME = "zalsabex_buzz";
    
    private static final String DAILY_LIFE_ITEM_DAO = "DAILY_LIFE_ITEM_DAO";
    private static final String DAILY_LIFE_COMMENT_DAO = "DAILY_LIFE_COMMENT_DAO";
    private static final String DAILY_LIFE_MY_MESSAGE_DAO = "DAILY_LIFE_MY_MESSAGE_DAO";
    
    private DatabaseHelper mDBHelper;
    
    /**
     * Keyed by the three private constants below; initDao replaces the whole map on each rebuild.
     */
    private HashMap<String, BaseInfoDao> mDaoList;

    private IApplicationAPI mApplicationAPI = ApiManager.getInstance().getApplicationAPI();
    private IUserInfoAPI mUserAPI = ApiManager.getInstance().getUserAPI();
    
    /**
     * Starts at 0, which is never a valid id for the check in initDB, so the first positive id
     * always triggers a build.
     */
    private int mUserId;
    private static DatabaseManager mInstance = null;

    private DatabaseManager()
    {
        initDB();
    }

    private void initDB()
    {
        Context context = mApplicationAPI.getApplicationContext();
        int userID = mUserAPI.getMyUserId();
        // Example: ids 5 then 7 rebuild for 7, a repeat of 7 does nothing, and 0 or a negative id
        // is ignored. If no positive id has been seen yet, no helper or map exists.
        if ( mUserId != userID && userID > 0) {
            if (mDBHelper != null) {
                for (BaseInfoDao dao : mDaoList.values()) {
                    dao.clearCache();
                }
                mDaoList.clear();
                mDBHelper.close();
            }
            mUserId = userID;
            BBDatabaseHelper.migration(context, BUZZ_DB_NAME, mUserId);
            mDBHelper = new DatabaseHelper(context, BUZZ_DB_NAME, mUserId, this);
            
            // The map is filled before mDBHelper.init(), so it is already reachable through
            // getDaoMap if anything reaches it during init.
            initDao();
            
            mDBHelper.init();
        }
    }

    private void initDao()
    {
        mDaoList = new HashMap<String, BaseInfoDao>();
        mDaoList.put(DAILY_LIFE_ITEM_DAO, new DailyLifeItemDao(mDBHelper));
        mDaoList.put(DAILY_LIFE_COMMENT_DAO, new DailyLifeCommentInfoDao(mDBHelper));
        mDaoList.put(DAILY_LIFE_MY_MESSAGE_DAO, new DailyNotificationInfoDao(mDBHelper));
    }

    public DailyNotificationInfoDao getDailyNotificationDao()
    {
        // Cast by key; this returns null if the map lacks the key.
        return (DailyNotificationInfoDao) mDaoList.get(DAILY_LIFE_MY_MESSAGE_DAO);
    }

    public DailyLifeItemDao getDailyLifeItemDao()
    {
        return (DailyLifeItemDao) mDaoList.get(DAILY_LIFE_ITEM_DAO);
    }

    public DailyLifeCommentInfoDao getDailyCommentInfoDao()
    {
        return (DailyLifeCommentInfoDao) mDaoList.get(DAILY_LIFE_COMMENT_DAO);
    }
    
    public void clearCache()
    {
        if (mDBHelper != null) 
        {
            for (String key : mDaoList.keySet()) {
                BaseInfoDao dao = mDaoList.get(key);
                dao.clearCache();
            }
            
            mDaoList.clear();
            mDBHelper.close();
            DaoManager.clearCache();
            DaoManager.clearDaoCache();
            // The singleton is dropped only when a helper existed. If none did, the same instance
            // stays in place.
            mInstance = null;
        }
    }
    
    public static DatabaseManager getInstance()
    {
        if (mInstance == null) {
            mInstance = new DatabaseManager();
        }
        
        // On first creation this second initDB call finds the same user id and does nothing. On
        // later calls it is what detects a user switch.
        mInstance.initDB();
        
        return mInstance;
    }

    public HashMap<String, BaseInfoDao> getDaoMap()
    {
        // Returns the live map, so changes made by callers affect the getters above.
        return mDaoList;
    }
}
