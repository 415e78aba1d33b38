/*
 * Runs after the user fetch started by syncAccount and, if the session now has a user, has the
 * manager upload the Facebook account info.
 */
package com.zalsabex.facebook2;

import com.zalsabex.facebook.FacebookSession;

final class FacebookRefreshTask implements Runnable {
    final FacebookManager manager;

    FacebookRefreshTask(FacebookManager manager){
        this.manager = manager;
    }
    @Override
    public final void run() {
        // Upload the Facebook Account Info
        if(FacebookSession.getInstance().hasUser()){
            this.manager.uploadAccountInfo();
        }
    }
}
