/*
 * Handles a group-removed action. If the controller holds a request token, it removes the group
 * whose id the token's group manager reports, toasts the removal, cancels a pending timeout task,
 * hides the overlay and refreshes the contacts. With no token, nothing happens, not even a
 * refresh.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.R;
import com.veltenex.loop.MainLoop;
import com.veltenex.event.ActionHandler;
import com.veltenex.prefs.ToastManager;

final class ContactGroupRemovedListener implements ActionHandler {

	final ContactController controller;

	ContactGroupRemovedListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
    public void fire(Object data) {
        if (controller.requestToken != null) {
        	controller.requestToken.getGroupManager().removeGroup(controller.requestToken.getGroupManager().getGroupId());
            ToastManager.showToastResource(R.string.group_removed_from_contact);

            // hide hud
            if (controller.timeoutTask != null) {
                MainLoop.getInstance().removeCallback(controller.timeoutTask);
                ((BTContactView) controller._getHostView())._hideOp();
            }

            // refresh
            ContactController.refreshContacts(controller);
        }
    }
}
