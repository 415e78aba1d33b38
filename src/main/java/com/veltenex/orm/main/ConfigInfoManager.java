/*
 * Stores, loads and deletes config rows keyed by their name, going through the config DAO of
 * whichever user database is currently open and logging any failure instead of throwing.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBConfigInfo;
import com.veltenex.util.Logger;

public final class ConfigInfoManager {

    /**
     * manager
     */
    final UserDatabaseManager manager;

    public ConfigInfoManager(UserDatabaseManager manager) {
        this.manager = manager;
    }

    /**
     * save config
     */
    public final void saveConfig(BBConfigInfo info) {
        try {
            // Inserts when no row has this info's id and updates the existing row otherwise.
            manager.database.getConfigInfoDao().createOrUpdate(info);
        } catch (Exception e) {
             Logger.exception(e);
        }
    }

    /**
     * get config
     */
    public final BBConfigInfo getConfig(String name) {
        BBConfigInfo info = null;
        try {
            // Null when the name is unknown or the lookup fails.
            info = manager.database.getConfigInfoDao().queryForId(name);
        } catch (Exception e) {
             Logger.exception(e);
        }

        return info;
    }

    /**
     * delete config
     */
    public final void deleteConfig(String name) {
        try {
            manager.database.getConfigInfoDao().deleteById(name);
        } catch (Exception e) {
             Logger.exception(e);
        }
    }
}
