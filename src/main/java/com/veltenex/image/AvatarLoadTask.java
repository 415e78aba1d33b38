/*
 * Avatar loading task for one ImageView and avatar id. The constructor builds the
 * AvatarLoadRunnable once, and getRunnable returns that same instance each time.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class AvatarLoadTask extends BaseImageTask {
	private Runnable runnable;
	/**
	 * Written by AvatarLoadRunnable, which sets loaded only when the first cache lookup hits.
	 */
	boolean loaded = false;
	
	Bitmap bitmap = null;
	private int mode;

	public AvatarLoadTask(ImageView imageView, long id, int mode, boolean cancelExisting, TaskCallback callback) {
		super(imageView, cancelExisting, callback);
		this.runnable = new AvatarLoadRunnable(this, id);
		this.mode = mode;
	}

	@Override
	public final Runnable getRunnable() {
		return this.runnable;
	}

}
