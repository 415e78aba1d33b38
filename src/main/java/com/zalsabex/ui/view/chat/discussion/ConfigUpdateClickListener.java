/*
 * On click, asks the config view to show its name dialog.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ConfigUpdateClickListener implements View.OnClickListener {
	final BTDiscussionConfigView configView;

	ConfigUpdateClickListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	public final void onClick(View view) {
		this.configView.showNameDialog();
	}
}
