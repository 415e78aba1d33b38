/*
 * Posted after a download is saved. It fetches the weakly held view and, if the view still exists,
 * loads the cached file for the callback's URL and hides the progress bar. If the view is gone, it
 * does nothing.
 */
package com.veltenex.image;

import com.veltenex.util.Logger;

final class ImageSetterRunnable implements Runnable {
	final WeakImageDownloadCallback owner;

	ImageSetterRunnable(WeakImageDownloadCallback wimageDownloadCallback) {
		this.owner = wimageDownloadCallback;
	}

	@Override
	public final void run() {
		final ImageLoadView listener = owner.getListener();
		if (listener != null) {
			Logger.debug("Setting image to view");
			listener.setImageBitmapFile(owner.url);
			listener.hideProgress();
		}
	}
}
