/*
 * Main-loop runnable posted by BoundAccountsSyncTask when no "facebook" binding is stored but a
 * Facebook session is open. It asks FacebookManager to bind the existing account.
 */
package com.zalsabex.accountbind;

import com.zalsabex.facebook2.FacebookManager;

final           class FacebookBindSyncTask implements Runnable
{
    final BoundAccountsSyncTask syncTask;

    FacebookBindSyncTask(BoundAccountsSyncTask syncTask)
    {
        this.syncTask = syncTask;
    }

    @Override
    public final void run()
    {
        // Relink facebook account if session exists
        FacebookManager.getInstance().bindExistingAccount();
    }
}
