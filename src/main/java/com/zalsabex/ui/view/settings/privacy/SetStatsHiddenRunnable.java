/*
 * Runs a contact sync with false; ContactImportCheckListener posts it to the background executor.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.features.ContactManager;

final class SetStatsHiddenRunnable implements Runnable {
    SetStatsHiddenRunnable(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void run() {
        ContactManager.getInstance().syncContacts(false);
    }

    private final BTSettingPrivacyView view;
}
