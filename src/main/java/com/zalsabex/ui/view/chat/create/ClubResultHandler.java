/*
 * Handles an activity result that carries a club id for the chat-create view. When the
 * "result_back_browser" flag is set, it shares the pending clipboard link to that club through a
 * new ChatSender, and the send completes in ShareSendCallback. Without the flag it opens the club
 * chat directly. If no link is pending, it shows a failure toast and closes the view.
 */
package com.zalsabex.ui.view.chat.create;

import android.content.Intent;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.zalsabex.ui.view.chat.share.SendMode;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.ResourceUtils;
import android.app.Activity;

final class ClubResultHandler implements EditSuccessCallback {
	final BTChatCreateView chatView;

	ClubResultHandler(BTChatCreateView view) {
		chatView = view;
	}

	@Override
	public final void run(int resultCode, Object data) {
		Intent intent = (Intent) data;
		// Only a RESULT_OK result that carries "club_id" is handled; cancelled results or
		// results without a club id do nothing.
		if ((intent != null) && (resultCode == Activity.RESULT_OK) &&
				intent.hasExtra("club_id")) {
			// The default of 0 stands for a missing id, and in the non-browser branch a 0 skips
			// opening any chat.
			int clubId = intent.getIntExtra("club_id", 0);
			boolean backBrowser = intent.getExtras().getBoolean("result_back_browser", false);
			Object o;
			LinkShareInfo chatData;
			if (backBrowser) {
				o = ClipboardHelper.getInstance().getPendingItem();
				if (o != null) {
					chatData = (LinkShareInfo) o;
					// The new sender replaces whatever was held in the view's messageSender field.
					chatView.messageSender = new ChatSender(chatView, SendMode.SEND_TO_CHAT);
					chatView.messageSender.send(chatData, new ShareSendCallback(this, clubId, chatData));
				} else {
					ToastManager.showToast(ResourceUtils.getString(R.string.label_web_url_fail));
					chatView.finishActivity();
				}
			} else {
				if (clubId != 0) {
					// The view's forwarding flag is passed on to the club chat unchanged.
					BTChatActivity.openClubChat(chatView.getActivity(), clubId, chatView.forwarding);
				}
			}
		}
	}
}
