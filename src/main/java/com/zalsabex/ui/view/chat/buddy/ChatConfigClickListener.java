/*
 * Click handler that asks its config view to show the delete-buddy confirmation.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: ChatConfigClickListener.java
*
*/
final class ChatConfigClickListener implements View.OnClickListener {
	final BTBuddyChatConfigView view;
	
	ChatConfigClickListener(BTBuddyChatConfigView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
        BTBuddyChatConfigView.showDeleteBuddyConfirm(view);
    }
}
