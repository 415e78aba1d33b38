/*
 * Handles a discussion-deleted event for the config view. It hides the pending operation, cancels
 * the save timeout and closes the activity.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.UnreadCountManager;
import android.app.Activity;

final class DiscussionDeleteEventListener extends MainThreadListener {
	final BTDiscussionConfigView configView;

	DiscussionDeleteEventListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	public final void onEvent(Event2 event) {
		long discussionId = ((Long)event.data).longValue();
		// Event data is the deleted discussion's id as a Long. Deletions of other discussions are
		// ignored.
		if(discussionId == this.configView.discussionId) {
			this.configView._hideOp();
			this.configView.cancelSaveTimeout();
			// Local cleanup runs only while the mute flag is pending. That cleanup covers the
			// unread count under key "group.<id>", the stored config and the recent entry. It also
			// reports RESULT_OK before finishing.
			if(this.configView.isMutePending) {
				UnreadCountManager.getInstance().clearSession("group." + this.configView.discussion.getId());
				BBSettingsConfigManager.getInstance().removeDiscussionConfig(this.configView.discussion.getId());
				RecentChatManager.getInstance().removeDiscussionRecent(Long.valueOf(discussionId));
				this.configView.getActivity().setResult(Activity.RESULT_OK);
			}

			this.configView.finishActivity();
		}
	}
}
