package com.zalsabex.buzz.orm.dao;

import com.zalsabex.buzz.orm.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the Buzz DAOs: the DAO of one entity class on the Buzz database.
 */
public class BaseInfoDao<T, ID>
{
    private final DatabaseHelper mDatabaseHelper;

    private final Class<T> mDBObjectClass;

    public BaseInfoDao(DatabaseHelper databaseHelper, Class<T> dbObjectClass)
    {
        mDatabaseHelper = databaseHelper;
        mDBObjectClass = dbObjectClass;
    }

    public Dao<T, ID> getDao()
    {
        try {
            return mDatabaseHelper.getDao(mDBObjectClass);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public Class<T> getDBObjectClass()
    {
        return mDBObjectClass;
    }

    /**
     * Clears the DAO's object cache, if it has one.
     */
    public void clearCache()
    {
        getDao().clearObjectCache();
    }
}
