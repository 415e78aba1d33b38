package com.zalsabex.buddy.login;

import com.veltenex.session.buddylist.BuddyListManager;

/**
 * Tells the buddy list auth observer that auth finished, passing the reauth flag.
 */
final class AuthEventTask implements Runnable {
    final AuthStepTask owner;

    AuthEventTask(AuthStepTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BuddyListManager.getInstance().getAuthObserver().notifyAuthed(Boolean.valueOf(LoginAckProcessor.isReauth));
    }
}
