package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the bars DAOs: the DAO of one entity class on the bars database.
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

    public Dao<T, ID> getDao() throws SQLException
    {
        return mDatabaseHelper.getDao(mDBObjectClass);
    }

    public Class<T> getDBObjectClass()
    {
        return mDBObjectClass;
    }
}
