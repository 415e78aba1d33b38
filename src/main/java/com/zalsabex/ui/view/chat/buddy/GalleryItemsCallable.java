/*
 * Background check that returns true as a Boolean when loadImages gives at least one image for the
 * config view's session.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.cache.AvatarUrls;

import java.util.concurrent.Callable;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: GalleryItemsCallable.java
*
*/
final class GalleryItemsCallable implements Callable<Object> {
	
	final BTBuddyChatConfigView view;
	
	GalleryItemsCallable(BTBuddyChatConfigView view) {
		this.view = view;
	}

	@Override
	public final Object call() {
        return AvatarUrls.loadImages(view.sessionId).size() > 0;
    }
}
