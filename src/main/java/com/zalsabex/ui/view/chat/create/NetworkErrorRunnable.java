/*
 * Resets the create view after a request gets no answer. It hides progress, shows a network-error
 * toast, clears timeoutTask so a late group-created event is ignored, and re-enables the confirm
 * button.
 */
package com.zalsabex.ui.view.chat.create;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class NetworkErrorRunnable implements Runnable {
	final BTChatCreateView chatView;

	NetworkErrorRunnable(BTChatCreateView view) {
		chatView = view;
	}

	@Override
	public final void run() {
		chatView._hideOp();
		ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
		chatView.timeoutTask = null;
		chatView.findViewById(R.id.confirm_btn).setEnabled(true);
	}
}
