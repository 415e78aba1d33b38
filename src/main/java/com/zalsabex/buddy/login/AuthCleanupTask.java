/*
 * Runs in the background after each authentication. It reloads buddies and service buddies,
 * passing the shared authStepTask to each reload, then initialises blacklist time.
 */
package com.zalsabex.buddy.login;

import com.veltenex.p.buddy.BuddyCache;

final class AuthCleanupTask implements Runnable {
    AuthCleanupTask() {
    }

    @Override
    public final void run() {
        BuddyCache.getInstance().reloadBuddies(LoginAckProcessor.authStepTask);
        BuddyCache.getInstance().reloadServiceBuddies(LoginAckProcessor.authStepTask);
        BuddyCache.getInstance().initBlacklistTime();
    }
}
