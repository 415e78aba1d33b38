/*
 * Opens the background-selection screen for the discussion shown in the attached config view when
 * the bound view is clicked.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.ui.view.chat.BBBackgroundSelectActivity;

final class BackgroundSelectClickListener implements View.OnClickListener {
	/**
	 * The config view supplies both the launching activity and the discussion id.
	 */
	final BTDiscussionConfigView configView;

	BackgroundSelectClickListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	public final void onClick(View view) {
		BBBackgroundSelectActivity.start(this.configView.getActivity(), this.configView.discussionId, 1);
	}
}
