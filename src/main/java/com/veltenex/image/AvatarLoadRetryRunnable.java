/*
 * Retry step handed to AvatarCache.fetchAvatar: it re-reads the mini bitmap for the owning
 * runnable's id. On a hit it delivers the bitmap through onBitmapLoaded. On a miss the task's
 * bitmap stays unset, but the callback still receives the same state 4.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.session.AvatarCache;

final class AvatarLoadRetryRunnable implements Runnable {
	final AvatarLoadRunnable owner;
	AvatarLoadRetryRunnable(AvatarLoadRunnable imageLoadRunnable) {
		this.owner = imageLoadRunnable;
	}

	@Override
	public final void run() {
		Bitmap b = AvatarCache.getInstance().getMiniBitmap(owner.id);
		if(b != null) {
			owner.onBitmapLoaded(b);
		} else {
			owner.owner.callback.handleState(owner.owner, 4);
		}
	}
}
