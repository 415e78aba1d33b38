/*
 * Retry step handed to AvatarCache.fetchAvatar that re-reads the normal-size bitmap for the owning
 * runnable's id. On a hit it goes through onBitmapLoaded. On a miss the task's bitmap stays unset,
 * but the callback still gets state 4.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.session.AvatarCache;

final class ImageLoadRetryRunnable implements Runnable {
	final ImageLoadRunnable owner;
	ImageLoadRetryRunnable(ImageLoadRunnable imageLoadRunnable) {
		this.owner = imageLoadRunnable;
	}

	@Override
	public final void run() {
		Bitmap b = AvatarCache.getInstance().getNormalBitmap(owner.id);
		if(b != null) {
			owner.onBitmapLoaded(b);
		} else {
			owner.owner.callback.handleState(owner.owner, 4);
		}
	}
}
