/*
 * Download callback that stores the received bytes in the web cache file resolved from its URL. It
 * returns nothing to a caller and shows nothing. Failures are only logged: onError logs the URL,
 * and onFinish logs both an IOException and a second error line when the write did not complete.
 */
package com.veltenex.image;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.Logger;

import java.io.File;
import java.io.IOException;

public final class ImageDownloadCallback implements DownloadCallback {

	protected String url;
	
	public ImageDownloadCallback(String url) {
		this.url = url;
	}
	
	@Override
	public final void onError(int error) {
		Logger.error("Download file error.:%s ",
				url);
	}

	@Override
	public final void onFinish(byte[] data, int len) {
		// Stays false if writeFile throws, which triggers the save-error log below.
		boolean succ = false;
		try {
			// persist the downloaded data into the web cache file
			GifUtils instance = GifUtils.getInstance();

			// The target path comes from the URL alone, so the same URL always writes to the same
			// web file.
			final String decoded = ImagePathResolver.getInstance().getWebFile(url);
			// data and len are handed unchanged to writeFile.
			instance.writeFile(decoded, data, len);

			succ = true;
		} catch (IOException e) {
			Logger.exception(e);
		}
		if (!succ) {
			Logger.error("save image error:%s", url);
		}
	
	}

}
