package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.util.ViewUtils;

final class ConfigGalleryVisibilityCallback implements a.i {
	final BTDiscussionConfigView configView;

	ConfigGalleryVisibilityCallback(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	/**
	 * A task for which d() is true leaves the gallery untouched.
	 */
	public final Object then(a.k task) {
		if(!task.d()) {
			// 0 and 8 are View.VISIBLE and View.GONE.
			ViewUtils.setVisibility(this.configView, R.id.bt_image_gallery, ((Boolean)task.e()).booleanValue()?0:8);
		}

		return null;
	}
}
