package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.CancelableRunnable;

/**
 * Runs only when the bind timeout elapses before cancelRunnable is called.
 */
final class NetworkErrorTask extends CancelableRunnable {
	final BTSetPhoneNumberView view;

	NetworkErrorTask(BTSetPhoneNumberView view) {
		this.view = view;
	}

	@Override
	protected final void start() {
		this.view._hideOp();
		ToastManager.showToastResource(R.string.hud_error_network);
	}
}
