package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.R;
import com.zalsabex.features.LoginLimitManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;

/**
 * Handles the reply to a bind request.
 */
final class AccountBindCallback implements ActionHandler {
	final BTSetPhoneNumberView view;

	AccountBindCallback(BTSetPhoneNumberView view) {
		this.view = view;
	}

	@Override
	public final void fire(Object data) {
		// The payload must be a non-null Integer, or the unboxing cast throws.
		int result = (Integer) data;
		Logger.d((new StringBuilder()).append("onAccountBindResponse : with error code ").append(result).toString());
		if (result == 10) {
			// Every branch hides the wait display and cancels the timeout, so NetworkErrorTask
			// cannot fire after a reply.
			this.view._hideOp();
			this.view.runnable.cancelRunnable();
			LoginLimitManager.getInstance().onAccountBound();
			// The hosting activity must be a BTLinkPhoneNumberActivity, or this cast throws.
			BTLinkPhoneNumberActivity activity = (BTLinkPhoneNumberActivity) this.view.getActivity();
			activity.onPhoneNumberBound(this.view.phoneNumber, this.view.countryCode);
		} else if (result == 19) {
			this.view._hideOp();
			this.view.runnable.cancelRunnable();
			this.view.onAccountBindRejected();
		} else {
			this.view._hideOp();
			this.view.runnable.cancelRunnable();
			ToastManager.showToastResource(R.string.server_no_response);
		}

	}
}
