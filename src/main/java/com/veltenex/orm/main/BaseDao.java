package com.veltenex.orm.main;

import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the DAO wrappers that UserDatabaseManager builds on the open helper.
 */
public class BaseDao<T, ID> {

    final BBDatabaseHelper helper;

    private final Class<T> clazz;

    public BaseDao(BBDatabaseHelper helper, Class<T> clazz) {
        this.helper = helper;
        this.clazz = clazz;
    }

    public Dao<T, ID> getDao() throws SQLException {
        return helper.cachedDao(clazz);
    }

    /**
     * Clears the object cache of the DAO.
     */
    public void clearCache() {
        try {
            getDao().clearObjectCache();
        } catch (SQLException e) {
            Logger.error(e);
        }
    }
}
