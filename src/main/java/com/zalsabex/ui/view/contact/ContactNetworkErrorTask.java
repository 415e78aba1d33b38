/*
 * Shows a network-error toast and hides the overlay if the host view still exists. It then clears
 * controller.timeoutTask, so the delete and group-removed handlers, which check that field, no
 * longer try to cancel it.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class ContactNetworkErrorTask implements Runnable {

	final ContactController controller;

	ContactNetworkErrorTask(final ContactController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {

		// show error popup
		ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
		if (controller._getHostView() != null) {
			((BTContactView) controller._getHostView())._hideOp();
		}

		// set pending task to null
		controller.timeoutTask = null;
	}
}
