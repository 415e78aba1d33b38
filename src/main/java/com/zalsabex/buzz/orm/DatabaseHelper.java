package com.zalsabex.buzz.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalsabex.buzz.orm.dao.BaseInfoDao;
import com.veltenex.util.Logger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Open helper of the per-user Buzz database "name_userId.db"; its tables are those of the
 * manager's DAOs.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
    private static final int DATABASE_VERSION = 1;

    private final DatabaseManager mDatabaseManager;

    public DatabaseHelper(Context context, String databaseName, int loginID, DatabaseManager databaseManager)
    {
        super(context, databaseName + "_" + loginID + ".db", null, DATABASE_VERSION);
        mDatabaseManager = databaseManager;
    }

    /**
     * Opens the database, so that its tables are created now rather than on first use.
     */
    void init()
    {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
    {
        try {
            for (BaseInfoDao dao : mDatabaseManager.getDaoMap().values()) {
                TableUtils.createTableIfNotExists(connectionSource, dao.getDBObjectClass());
            }
        } catch (SQLException e) {
            Logger.error("%s %s %s", DatabaseHelper.class.getName(), "can't create database", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion)
    {
    }
}
