package com.zalsabex.ui.view.contact;

import com.veltenex.util.CancelableRunnable;

/**
 * Builds the contact rows again, unless cancelled.
 */
final class ContactRetryTask extends CancelableRunnable {
    final BTContactView view;

    ContactRetryTask(BTContactView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        if (view.controller != null) {
            ContactController.refreshContacts(view.controller);
        }
    }
}
