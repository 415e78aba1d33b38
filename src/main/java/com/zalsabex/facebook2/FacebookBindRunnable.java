/*
 * Runs after a Facebook user fetch and, if the session holds a user, binds the "facebook" account
 * with that user's id and the session access token, passing false as the last argument.
 */
package com.zalsabex.facebook2;

import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.AccountBindingManager;

final class FacebookBindRunnable implements Runnable {
    final FacebookManager manager;
    /**
     * Initialize with the manager.
     */
    FacebookBindRunnable(FacebookManager manager){
        this.manager = manager;
    }
    @Override
    public final void run() {
        // When the fetch left no user in the session, nothing is bound.
        if (FacebookSession.getInstance().hasUser()){
            AccountBindingManager.getInstance().bindAccount("facebook",
                    FacebookSession.getInstance().getUser().getId(),
                    FacebookSession.getAccessToken(),
                    false
                    );
        }
    }
}
