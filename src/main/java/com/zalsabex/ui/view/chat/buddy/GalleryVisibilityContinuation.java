/*
 * Continuation that shows bt_image_gallery when the task result is true and hides it when false. A
 * faulted task leaves the visibility unchanged.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.util.ViewUtils;

import bolts.Continuation;
import bolts.Task;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: GalleryVisibilityContinuation.java
*
*/
final class GalleryVisibilityContinuation implements Continuation<Object, Object> {

	final BTBuddyChatConfigView view;
	
	GalleryVisibilityContinuation(BTBuddyChatConfigView view) {
		this.view = view;
	}
	
	@Override
	public final Object then(Task<Object> task) {
        if (!task.isFaulted()) {
            // The cast assumes the result is the Boolean produced by GalleryItemsCallable.
            ViewUtils.setVisibility(view, R.id.bt_image_gallery, ((Boolean) task.getResult()).booleanValue() ? View.VISIBLE : View.GONE);
        }
        return null;
    }
}
