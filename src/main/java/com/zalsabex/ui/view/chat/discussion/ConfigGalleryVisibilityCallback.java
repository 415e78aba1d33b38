/*
 * Task continuation that sets the config view's image gallery from a Boolean task result: true
 * makes it visible, and false removes it from layout (GONE).
 */
package com.zalsabex.ui.view.chat.discussion;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.util.ViewUtils;
import android.view.View;

final class ConfigGalleryVisibilityCallback implements Continuation<Boolean, Object> {
	final BTDiscussionConfigView configView;

	ConfigGalleryVisibilityCallback(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	/**
	 * A task for which d() is true leaves the gallery untouched.
	 */
	public final Object then(Task<Boolean> task) {
		// On a faulted task the gallery keeps whatever visibility it already had.
		if(!task.isFaulted()) {
			ViewUtils.setVisibility(this.configView, R.id.bt_image_gallery, task.getResult().booleanValue()?View.VISIBLE:View.GONE);
		}

		return null;
	}
}
