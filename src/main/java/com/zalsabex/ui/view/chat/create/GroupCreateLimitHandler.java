/*
 * Reacts on the main thread when group creation is refused with the limit message. It hides the
 * progress state, cancels any pending timeout task and re-enables the confirm button. It then
 * shows a centered confirm popup whose callback opens the discussion contact screen.
 */
package com.zalsabex.ui.view.chat.create;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

final class GroupCreateLimitHandler
		extends MainThreadListener {
	final BTChatCreateView chatView;

	GroupCreateLimitHandler(BTChatCreateView view) {
		chatView = view;
	}

	@Override
	public final void onEvent(Event2 event) {
		chatView._hideOp();

		// Removing the scheduled task keeps it from running after this event, and nulling the
		// field marks that no request is pending.
		if (chatView.timeoutTask != null) {
			MainLoop.getInstance().remove(chatView.timeoutTask);
			chatView.timeoutTask = null;
		}

		chatView.findViewById(R.id.confirm_btn).setEnabled(true);
		String str = ResourceUtils.getString(R.string.label_group_create_limit);

		ConfirmDialogPopup dialog = new ConfirmDialogPopup(chatView.getContext(), str, R.string.label_group_create_limit_button);
		dialog.setCallback(new GroupLimitPopupCallback(this));
		dialog.showAtCenter(chatView);
	}
}
