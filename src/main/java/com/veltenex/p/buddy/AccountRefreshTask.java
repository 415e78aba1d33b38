/*
 * Runs a background reset of stored accounts: it clears every saved account, saves version 0 under
 * keys 11 and 10, then asks the buddy manager whether the "mobile" and "facebook" sources are
 * imported.
 */
package com.veltenex.p.buddy;

import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.BuddyManager;

final class AccountRefreshTask implements Runnable {
    /**
     * The helper that posted this task; run never reads it.
     */
    final BuddyAccountHelper owner;

    AccountRefreshTask(BuddyAccountHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UserDatabaseManager.getInstance().accountManager.clearAccounts();
        UserDatabaseManager.getInstance().saveVersion(11, 0);
        UserDatabaseManager.getInstance().saveVersion(10, 0);
        BuddyManager.getInstance().isSourceImported("mobile");
        BuddyManager.getInstance().isSourceImported("facebook");
    }
}
