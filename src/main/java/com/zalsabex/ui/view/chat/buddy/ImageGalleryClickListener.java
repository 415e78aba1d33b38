/*
 * Click handler that opens the image gallery for the config view's session id, with null as the
 * third argument.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.ui.view.image.gallery.BBImageGalleryActivity;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: ImageGalleryClickListener.java
*
*/
final class ImageGalleryClickListener implements View.OnClickListener {

	final BTBuddyChatConfigView view;
	
	ImageGalleryClickListener(BTBuddyChatConfigView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
        BBImageGalleryActivity.start(view.getContext(), view.sessionId, null);
    }
}
