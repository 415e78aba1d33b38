/*
 * Thin wrapper over the flake-info DAO for listing, fetching, saving and deleting rows. Each
 * method logs any exception and then returns null or false, or does nothing further.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.util.List;

public final class FlakeInfoStore {
    final UserDatabaseManager manager;

    public FlakeInfoStore(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    public final List<BBFlakeInfo> findAll() {
        List<BBFlakeInfo> results = null;
        try {
            results = this.manager.database.getFlakeInfoDao().queryForAll();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    public final BBFlakeInfo findById(final int id) {
        BBFlakeInfo result = null;
        try {
            result = this.manager.database.getFlakeInfoDao().queryForId(id);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * True when createOrUpdate reports an insert or an update; false when it reports neither or
     * throws.
     */
    public final boolean save(final BBFlakeInfo it) {
        boolean result = false;
        try {
            final Dao.CreateOrUpdateStatus status = this.manager.database.getFlakeInfoDao()
                    .createOrUpdate(it);
            result = (status.isCreated() || status.isUpdated());
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * The DAO deletes by the object's id; a failure is only logged, so the caller gets no signal.
     */
    public final void delete(final BBFlakeInfo it) {
        try {
            this.manager.database.getFlakeInfoDao().delete(it);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

}
