/*
 * Background job for an avatar task. It lowers the thread to background priority and records the
 * thread on the task. It then looks up the mini bitmap by id: on a hit it marks the task loaded,
 * stores the bitmap and reports state 4; on a miss it asks AvatarCache to fetch the avatar and
 * hands over the retry runnable.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.session.AvatarCache;

final class AvatarLoadRunnable implements Runnable {
	Long id;
	final AvatarLoadTask owner;
	private Runnable retryRunnable;

	AvatarLoadRunnable(AvatarLoadTask owner, long imageId) {
		this.owner = owner;
		// Built once per runnable, so each fetch for this task reuses the same retry instance.
		retryRunnable = new AvatarLoadRetryRunnable(this);
		this.id = imageId;
	}

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		this.owner.setThread(Thread.currentThread());
		Bitmap b = AvatarCache.getInstance().getMiniBitmap(id);
		if(b != null) {
			owner.loaded = true;
			onBitmapLoaded(b);
		} else {
			AvatarCache.getInstance().fetchAvatar(id, retryRunnable); // pass in the explicit retry runnable
		}
	}

	final void onBitmapLoaded(Bitmap bitmap) {
		this.owner.bitmap = bitmap;
		this.owner.callback.handleState(this.owner, 4);
	}
}
