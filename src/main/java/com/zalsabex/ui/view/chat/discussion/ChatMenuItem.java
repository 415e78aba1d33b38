/*
 * Adds a menu badge item to the discussion chat view; tapping it opens the discussion's config
 * activity.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class ChatMenuItem extends BadgeItem {
	final BTDiscussionChatView chatView;

	ChatMenuItem(BTDiscussionChatView chatView) {
		this.chatView = chatView;
	}

	public final int getDrawable() {
		return R.drawable.icon_menu;
	}

	public final void doAction(View view) {
		// The chat id and the chat view's event session id are both passed, so the config screen
		// opens for this same chat.
		BTDiscussionConfigActivity.launch(this.chatView.getActivity(), this.chatView.chatId, this.chatView.getEventSessionID());
	}
}
