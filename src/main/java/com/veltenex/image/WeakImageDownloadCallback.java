/*
 * Download callback that holds its view weakly, so a pending download does not keep the view
 * alive. On finish it writes the bytes into ImageCache under the URL. On success it posts an
 * ImageSetterRunnable to MainLoop to show the file. Failures are only logged.
 */
package com.veltenex.image;

import com.veltenex.loop.MainLoop;
import com.veltenex.session.ImageCache;
import com.veltenex.imagecache.FileDownloadCallback;
import com.veltenex.util.Logger;

import java.lang.ref.WeakReference;

public class WeakImageDownloadCallback extends FileDownloadCallback {

	private WeakReference<ImageLoadView> listenerRef;
	/**
	 * Public because ImageSetterRunnable reads it to load the saved file.
	 */
	public String url;
	
	public WeakImageDownloadCallback(String url, ImageLoadView listener) {
		super(url);
		this.listenerRef = new WeakReference<ImageLoadView>(listener);
		this.url = url;
	}
	
	@Override
	public void onError(int error) {
		super.onError(error);
		Logger.error("Download file error.:%s ",
				url);
	}

	@Override
	public void onFinish(byte[] data, int len) {
		ImageCache.getInstance();
		boolean succ = ImageCache.writeImage(url, data, len);

		if (!succ) {
			Logger.error("save image error:%s", url);
		} else {
			// Posted only after a successful write, so the setter always finds the file in the
			// cache.
			MainLoop.getInstance().post(new ImageSetterRunnable(this));
		}
	}

	public final ImageLoadView getListener() {
		// Returns null once the view has been garbage-collected.
		return listenerRef.get();
	}

}
