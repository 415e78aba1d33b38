/*
 * Saves and looks up buddy account names in the user database by user id and account type, and
 * queues a full account reset on the background executor. saveBuddies picks a mobile or Facebook
 * type for each buddy and hands it to the account manager. The lookups pass straight through to
 * the same manager.
 */
package com.veltenex.p.buddy;

import AccountBinding.Buddy;

import android.text.TextUtils;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.orm.main.UserDatabaseManager;

import java.util.List;

public final class BuddyAccountHelper {
    private static BuddyAccountHelper instance;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static BuddyAccountHelper getInstance() {
        if (instance == null) {
            instance = new BuddyAccountHelper();
        }
        return instance;
    }

    /**
     * A null list does nothing, and buddies with a null or empty account are skipped. A non-empty
     * provider decides the type for the whole list. For example, provider "mobile" keeps a buddy
     * marked "facebook" as mobile, while an empty provider lets that buddy's own "facebook" give
     * the Facebook type.
     */
    public static void saveBuddies(List<Buddy> buddies, String provider) {
        if (buddies != null) {
            for (Buddy buddy : buddies) {
                String account = buddy.account;
                int userId = buddy.userId;
                int accountType = BBAccountInfo.ACCOUNT_TYPE_MOBILE;
                // An explicit provider overrides the buddy's own provider
                if (!TextUtils.isEmpty(provider)) {
                    if (provider.equals("facebook")) {
                        accountType = BBAccountInfo.ACCOUNT_TYPE_FB;
                    }
                } else if (buddy.provider != null && buddy.provider.equals("facebook")) {
                    accountType = BBAccountInfo.ACCOUNT_TYPE_FB;
                }
                if (account != null && !account.isEmpty()) {
                    UserDatabaseManager.getInstance().accountManager.saveAccount(userId, accountType, account);
                }
            }
        }
    }

    public static BBAccountInfo getAccountInfo(int id, int type) {
        return UserDatabaseManager.getInstance().accountManager.getAccount(id, type);
    }

    public static BBAccountInfo getAccountInfoByAccount(String account, int type) {
        return UserDatabaseManager.getInstance().accountManager.getAccountByName(account, type);
    }

    /**
     * Returns at once; AccountRefreshTask does the clearing later on the executor's thread.
     */
    public final void refreshAccounts() {
        BackgroundExecutor.getInstance().post(new AccountRefreshTask(this));
    }
}
