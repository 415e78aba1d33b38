/*
 * Checked-change handler that passes the switch's new state to
 * BTBuddyChatConfigView.setAlwaysOnTop for its view.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.widget.CompoundButton;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: ChatConfigSwitchListener.java
*
*/
final class ChatConfigSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final BTBuddyChatConfigView view;
	
	ChatConfigSwitchListener(BTBuddyChatConfigView view) {
		this.view = view;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BTBuddyChatConfigView.setAlwaysOnTop(view, isChecked);
    }
}
