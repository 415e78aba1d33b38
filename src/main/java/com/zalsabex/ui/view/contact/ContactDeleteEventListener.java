/*
 * Reacts on the main thread to a contact-delete result. When the result's user ids contain the
 * controller's pendingRequests and the code is RESULT_DELETED, it cancels a pending timeout task,
 * hides the overlay, shows a success toast and removes that user's settings config. Every non-null
 * event then ends with a contacts refresh.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.bridge.DeleteResult;
import com.veltenex.prefs.ToastManager;

final class ContactDeleteEventListener extends MainThreadListener {

	final ContactController controller;

	ContactDeleteEventListener(final ContactController controller) {
		this.controller = controller;
	}

    @Override
    public void onEvent(Event2 event) {
        // A null event returns before the refresh, so nothing is redrawn.
        if (event == null) {
            return;
        }

        DeleteResult result = (DeleteResult) event.data;
        // A result for other users skips the delete handling but still reaches the refresh below.
        if (result.userIds.contains(controller.pendingRequests)) {
            if (result.resultCode == DeleteResult.RESULT_DELETED) {
                // The timeout callback is removed and the overlay hidden only when a timeout task
                // is set.
                if (controller.timeoutTask != null) {
                    MainLoop.getInstance().removeCallback(controller.timeoutTask);
                    ((BTContactView) controller._getHostView())._hideOp();
                }

	            // show message upon successful delete
	            ToastManager.showToastResource(R.string.hud_delete_success);

	            // remove buddy (int user id) from config manager
	            BBSettingsConfigManager.getInstance().removeUserConfig(controller.pendingRequests);
            }
        }

        // refresh
        ContactController.refreshContacts(controller);
    }
}
