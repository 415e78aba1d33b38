/*
 * Click handler that opens background selection for the config view's user id, with 0 as the last
 * argument.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.BBBackgroundSelectActivity;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: BackgroundSelectClickListener.java
*
*/
final class BackgroundSelectClickListener implements View.OnClickListener {

	final BTBuddyChatConfigView view;
	
	BackgroundSelectClickListener(BTBuddyChatConfigView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
        BBBackgroundSelectActivity.start(view.getActivity(), view.userId, 0);
    }
}
