package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

/**
 * Confirms the phone number from the popup and starts binding it as a "mobile" account. A timeout
 * guards the wait for the reply.
 */
final class SetPhoneClickListener implements View.OnClickListener {
	final BTSetPhoneNumberView view;
	final BasePopupHolder operation;

	SetPhoneClickListener(BTSetPhoneNumberView view, BasePopupHolder operation) {
		this.view = view;
		this.operation = operation;
	}

	@Override
	public final void onClick(View clickedView) {
		// The popup is dismissed first, so it is gone whichever branch follows.
		this.operation.dismiss();
		AccountBindingManager.getInstance();
		boolean success = AccountBindingManager.bindAccount("mobile", this.view.phoneNumber, (String) null, false);
		// A false return means the request was not sent, so no timeout is armed and the error
		// shows at once.
		if (!success) {
			ToastManager.showToastResource(R.string.hud_error_network);
		} else {
			// Arm the timeout task before waiting for the bind response
			this.view.runnable.enableRunnable();
			// If no reply comes within this context's timeout, NetworkErrorTask hides the wait
			// display and shows the network error.
			MainLoop.getInstance().postDelayed(this.view.runnable, TimeUtil.getTimeout(this.view.getContext()));
			this.view._displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
		}

	}
}
