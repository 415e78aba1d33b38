/*
 * Background job for a normal-size image task. It mirrors the avatar runnable but reads
 * getNormalBitmap. On a cache hit it marks the task loaded and delivers the bitmap. On a miss it
 * starts fetchAvatar with the retry runnable, which reads the cache again afterwards.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.session.AvatarCache;

final class ImageLoadRunnable implements Runnable {
	Long id;
	final ImageLoadTask owner;
	private Runnable retryRunnable;

	ImageLoadRunnable(ImageLoadTask owner, long imageId) {
		this.owner = owner;
		retryRunnable = new ImageLoadRetryRunnable(this);
		this.id = imageId;
	}

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		this.owner.setThread(Thread.currentThread());
		Bitmap b = AvatarCache.getInstance().getNormalBitmap(id);
		if(b != null) {
			owner.loaded = true;
			onBitmapLoaded(b);
		} else {
			AvatarCache.getInstance().fetchAvatar(id, retryRunnable);
		}
	}

	final void onBitmapLoaded(Bitmap bitmap) {
		this.owner.bitmap = bitmap;
		// Thread.interrupted also clears the interrupt flag. If the thread was interrupted, the
		// bitmap is still stored but the callback is not told.
		if (!Thread.interrupted()) {
			this.owner.callback.handleState(this.owner, 4);
		}
	}
}
