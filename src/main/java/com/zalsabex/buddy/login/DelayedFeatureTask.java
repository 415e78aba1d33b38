/*
 * Scheduled 5000 ms after fresh-login setup when the contact privacy flag is set; it runs a
 * contact sync with its flag true.
 */
package com.zalsabex.buddy.login;

import com.zalsabex.features.ContactManager;

final class DelayedFeatureTask implements Runnable {
    final AuthSetupTask setup;

    DelayedFeatureTask(AuthSetupTask setup) {
        this.setup = setup;
    }

    @Override
    public final void run() {
        ContactManager.getInstance().syncContacts(true);
    }
}
