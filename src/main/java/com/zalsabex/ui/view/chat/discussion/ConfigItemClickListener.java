/*
 * Click handler that passes any click on its view to the config view's static clearContactOption,
 * with the config view it holds.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ConfigItemClickListener implements View.OnClickListener {
	final BTDiscussionConfigView configView;

	ConfigItemClickListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	/**
	 * Delegates to the config view.
	 */
	public final void onClick(View view) {
		BTDiscussionConfigView.clearContactOption(this.configView);
	}
}
