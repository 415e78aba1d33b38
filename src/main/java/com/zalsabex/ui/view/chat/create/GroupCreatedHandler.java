/*
 * Handles the group-created event for the chat-create view, but only while timeoutTask is set. It
 * shows a toast, hides the progress state and cancels the timeout, then picks a route. When
 * forwarding back to the browser, it sends the pending clipboard link through
 * CreatedGroupSendCallback. When forwarding otherwise, it opens the group chat. When not
 * forwarding, it opens the chat in a new task.
 */
package com.zalsabex.ui.view.chat.create;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.zalsabex.ui.view.chat.share.SendMode;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.util.ResourceUtils;

final class GroupCreatedHandler
		extends MainThreadListener {
	final BTChatCreateView chatView;

	GroupCreatedHandler(BTChatCreateView view) {
		chatView = view;
	}

	@Override
	public final void onEvent(Event2 event) {
		// A null timeoutTask means the timeout already ran or the event was already handled, so a
		// late event does nothing.
		if (chatView.timeoutTask != null) {
			// event.data must be the new group's id as a Long.
			Long groupId = (Long) event.data;

			ToastManager.showToast(ResourceUtils.getString(R.string.hud_created_group_chat));

			chatView._hideOp();

			if (chatView.timeoutTask != null) {
				MainLoop.getInstance().remove(chatView.timeoutTask);
				chatView.timeoutTask = null;
			}

			if (chatView.forwarding) {
				if (chatView.backToBrowser) {
					// With no pending link there is nothing to share, so it shows a failure toast
					// and closes the view instead of sending.
					Object data = ClipboardHelper.getInstance().getPendingItem();
					if (data != null) {
						LinkShareInfo chatData = (LinkShareInfo) data;

						chatView.messageSender = new ChatSender(chatView, SendMode.SEND_TO_CHAT);
						chatView.messageSender.send(chatData, new CreatedGroupSendCallback(this, groupId, chatData));
					} else {
						ToastManager.showToast(ResourceUtils.getString(R.string.label_web_url_fail));
						chatView.finishActivity();
					}
				} else {
					BTChatActivity.openChat(chatView.getActivity(), groupId.longValue());
					chatView.finishActivity();
				}
			} else {
				BTChatActivity.openChatNewTask((Context) chatView.getActivity(), groupId.longValue());
				chatView.finishActivity();
			}
		}
	}
}
