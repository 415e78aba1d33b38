/*
 * Opens a separate SQLite database for each login through ORMLite and creates a table for each
 * entity class reported by the database manager's DAOs. Version changes are handed to
 * BTBarUpgradeHelper. The class can also run any SELECT text and return the result as
 * tab-separated text. It acts as its own row mapper, so each row comes back as an array of
 * strings.
 */
package com.zalsabex.bars.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalsabex.bars.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.bars.orm.dao.BaseInfoDao;
import com.veltenex.util.Logger;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.stmt.RawResultsImpl;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements GenericRowMapper<String[]>
{
    private final IDatabaseManagerAPI mDatabaseManager;
    
    /**
     * The version passed to SQLiteOpenHelper. Raising it makes the next open call onUpgrade, with
     * the stored version as oldVersion.
     */
    private final static int DATABASE_VERSION = 12; 

    public DatabaseHelper(Context context, String DatabaseName, int loginID,
            IDatabaseManagerAPI databaseManager)
    {
        // The file name joins the given name and the login ID, so "bars" and 42 give "bars_42.db"
        // and each login gets its own database.
        super(context, DatabaseName + "_" + loginID + ".db", null, DATABASE_VERSION);
        mDatabaseManager = databaseManager;
    }
    
    /**
     * Opening the database here makes SQLiteOpenHelper call onCreate or onUpgrade now rather than
     * on first use.
     */
    void init()
    {
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
    {
        createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
            int newVersion)
    {
        Logger.debug("Start upgrade DB from version " + oldVersion + " to " + newVersion);
        // For a downgrade or an equal version the method only logs, and no scripts run.
        if (newVersion > oldVersion)
        {
            new BTBarUpgradeHelper(db, oldVersion, newVersion).runAllUpgrades();
        }
    }

    @Override
    public AndroidConnectionSource getConnectionSource()
    {
        return this.connectionSource;
    }

    /**
     * Uses createTableIfNotExists, so a table that already exists is left as it is. Any
     * SQLException is logged and then rethrown as a RuntimeException.
     */
    public void createTables()
    {
        try
        {
            Logger.info("Init DB");
            HashMap<String, BaseInfoDao> daoMap = mDatabaseManager.getDaoMap();
            for (String entityName : daoMap.keySet())
            {
                BaseInfoDao dao = daoMap.get(entityName);
                Class<?> entityClass = dao.getDBObjectClass();
                TableUtils.createTableIfNotExists(connectionSource, entityClass);
            }
        } catch (SQLException e)
        {
            Logger.error("%s %s %s", DatabaseHelper.class.getName(), "can't create database", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * All columns and rows are read into memory before the text is built.
     */
    public String rawQuery(String query) {
        try {
            DatabaseConnection conn = null;
            CompiledStatement stmt = null;
            try {
                conn = connectionSource.getReadOnlyConnection();
                // No argument field types are passed, so any values must be written into the query
                // text itself.
                stmt = conn.compileStatement(query, StatementBuilder.StatementType.SELECT, new FieldType[0], DatabaseConnection.DEFAULT_RESULT_FLAGS);
                GenericRawResults<String[]> rawResults =
                        new RawResultsImpl<String[]>(connectionSource, conn, query,
                                String[].class, stmt, this, null);
                // the raw results now own the statement and the connection
                stmt = null;
                conn = null;
                // Each row is read through mapRow.
                List<String[]> result = rawResults.getResults();
                StringBuilder sb = new StringBuilder();
                sb.append("\n");
                String[] columnNames = rawResults.getColumnNames();
                for (String column : columnNames) {
                    sb.append(column + "\t");
                }
                // Replaces the header's trailing tab with a newline. For columns a and b and one
                // row 1, 2 the text is "\na\tb\n1 \t2 \n", and a null value shows as "null".
                sb.replace(sb.length() - 1, sb.length(), "\n");
                for (String[] columns : result) {
                    for (int i = 0; i < columns.length; i++) {
                        sb.append(columns[i] + " \t");
                    }
                    sb.replace(sb.length() - 1, sb.length(), "\n");
                }
                return sb.toString();
            } finally {
                // These are non-null only when a failure came before the raw results took
                // ownership.
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    connectionSource.releaseConnection(conn);
                }
            }
        } catch (Throwable e) {
            // The original exception, checked or not, reaches the caller unwrapped, even though
            // the method declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String[] mapRow(DatabaseResults results) throws SQLException {
        // Reads every column as a string. A column whose read throws SQLiteException stays null in
        // the array instead of failing the whole row.
        int colNum = results.getColumnCount();
        HashSet<Integer> excludeColumn = new HashSet<Integer>();
        String[] result = new String[colNum];
        for (int i = 0; i < colNum; ++i) {
            if (!excludeColumn.contains(i)) {
                try {
                    String value = results.getString(i);
                    result[i] = value;
                } catch (SQLiteException e) {
                    excludeColumn.add(i);
                }
            }
        }
        return result;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
