/*
 * Normal-size image loading task for one ImageView and id. The constructor builds its
 * ImageLoadRunnable once, and getRunnable always returns it. The runnable writes the bitmap and
 * loaded fields.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageLoadTask extends BaseImageTask {
	private Runnable runnable;
	private long id;
	Bitmap bitmap;
	boolean loaded = false;
	private int mode;
	

	public ImageLoadTask(ImageView imageView, long id, int mode, boolean cancelExisting, TaskCallback callback) {
		super(imageView, cancelExisting, callback);
		this.id = id;
		this.mode = mode;
		this.runnable = new ImageLoadRunnable(this, this.id);
	}
	
	@Override
	public final Runnable getRunnable() {
		return this.runnable;
	}

}
