package com.zalsabex.ui.view.chat.discussion;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.util.ViewUtils;

final class ConfigGalleryVisibilityCallback implements Continuation<Boolean, Object> {
	final BTDiscussionConfigView configView;

	ConfigGalleryVisibilityCallback(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	/**
	 * A task for which d() is true leaves the gallery untouched.
	 */
	public final Object then(Task<Boolean> task) {
		if(!task.isFaulted()) {
			// 0 and 8 are View.VISIBLE and View.GONE.
			ViewUtils.setVisibility(this.configView, R.id.bt_image_gallery, task.getResult().booleanValue()?0:8);
		}

		return null;
	}
}
