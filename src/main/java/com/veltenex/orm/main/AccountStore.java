/*
 * Keeps account rows in the per-user database, matched in practice by the pair of account type and
 * user id. Every method fetches the account DAO from the manager's current database helper at call
 * time, so it follows whichever user database is open. Failures are logged and swallowed: writers
 * return nothing, single-row lookups yield null and the list lookup yields an empty list.
 */
package com.veltenex.orm.main;

import android.support.annotation.Nullable;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

public final class AccountStore {
    final UserDatabaseManager manager;

    public AccountStore(UserDatabaseManager manager) {
        this.manager = manager;
    }


    /**
     * Upserts by (type, userId): with no match a new row is created with all three values,
     * otherwise only the display name of the first match is changed.
     */
    public final void saveAccount(int userId, int type, String displayName) {
        try {
            Dao<BBAccountInfo, Integer> dao = this.manager.database.getAccountDao();
            List<BBAccountInfo> infoList = dao.queryBuilder().where()
                    .eq("accountType", type).and().eq("user_id", userId).query();
            if (infoList.isEmpty()) {
                BBAccountInfo info = new BBAccountInfo();
                info.setAccountName(displayName);
                info.setUserId(userId);
                info.setAccountType(type);
                dao.create(info);
            } else {
                // Duplicates are logged but left in place; only the first returned row gets the
                // new name.
                if (infoList.size() > 1) {
                    Logger.error("More than one account for same id %d type %d", userId, type);
                }
                BBAccountInfo info =  infoList.get(0);
                info.setAccountName(displayName);
                dao.update(info);
            }
        } catch (Exception e) {
             Logger.exception(e);
        }
    }


    public final List<BBAccountInfo> getAccountsByType(int type) {
        // Starts as an empty list so a failed query still returns a non-null result; on success
        // rows come sorted by ascending user id.
        List<BBAccountInfo> list = new ArrayList<BBAccountInfo>();
        try {
            list =  this.manager.database.getAccountDao().queryBuilder().orderBy("user_id", true)
                    .where().eq("accountType", type).query();
        } catch (Exception e) {
            Logger.exception(e);
        }

        return list;
    }


    /**
     * Returns the first row for the type and user, or null when none exists or the query fails.
     */
    public final BBAccountInfo getAccount(int userId, int type) {
        BBAccountInfo account = null;
        try {

            account = manager.database.getAccountDao().queryBuilder().where()
                    .eq("accountType", type).and()
                    .eq("user_id", userId).queryForFirst();
        } catch (Exception e) {
            Logger.exception(e);
        }

        return account;
    }


    /**
     * Matches on user id alone, so when one user has rows of several account types any one of them
     * may be returned.
     */
    public final BBAccountInfo getAccountByUserId(int userId) {
        BBAccountInfo account = null;
        try {

            account = this.manager.database.getAccountDao().queryBuilder().where()
                    .eq("user_id", userId).queryForFirst();
        } catch (Exception e) {
            Logger.exception(e);
        }

        return account;
    }

    @Nullable
    public final BBAccountInfo getAccountByName(String displayName, int type) {
        BBAccountInfo account = null;
        try {
            account = this.manager.database.getAccountDao().queryBuilder().where()
                    .eq("accountType", type).and()
                    .eq("account_name", displayName).queryForFirst();
        } catch (Exception e) {
            Logger.exception(e);
        }

        return account;
    }


    public final void clearAccounts() {
        try {
            Dao<BBAccountInfo, Integer> dao = this.manager.database.getAccountDao();
            List<BBAccountInfo> list = dao.queryForAll();
            // Skips the delete call when the table is empty.
            if (list != null && list.size() != 0) {
                dao.delete(list);
            }
        } catch (Exception e) {
             Logger.exception(e);
        }

    }
}
