/*
 * Click handler that passes any click on its view to the config view's static toggleContactOption,
 * with the config view it holds.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ConfigActionClickListener implements View.OnClickListener {
	final BTDiscussionConfigView configView;

	ConfigActionClickListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	/**
	 * Delegates to the config view.
	 */
	public final void onClick(View view) {
		BTDiscussionConfigView.toggleContactOption(this.configView);
	}
}
