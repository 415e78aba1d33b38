package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.util.ViewUtils;

import tasks.BackgroundTask;
import tasks.TaskCallback;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: GalleryVisibilityContinuation.java
*
*/
final class GalleryVisibilityContinuation implements TaskCallback {

	final BTBuddyChatConfigView view;
	
	GalleryVisibilityContinuation(BTBuddyChatConfigView view) {
		this.view = view;
	}
	
	@Override
	public final Object then(BackgroundTask task) {
        // A failed task leaves visibility as is; a result that is not a Boolean makes the cast
        // throw.
        if (!task.isFailed()) {
            ViewUtils.setVisibility(view, R.id.bt_image_gallery, ((Boolean) task.getResult()).booleanValue() ? View.VISIBLE : View.GONE);
        }
        return null;
    }
}
