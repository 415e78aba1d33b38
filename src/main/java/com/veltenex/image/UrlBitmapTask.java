/*
 * AsyncTask that downloads the first URL parameter and decodes it into a Bitmap. It re-encodes the
 * bitmap as PNG at quality 100 and writes it to ImageCache under a Base64 URL-safe key made from
 * the URL's bytes. On the UI thread it then shows the bitmap or the not-found state. Any exception
 * is logged, and the task returns whatever bitmap has been decoded so far.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import com.veltenex.session.ImageCache;
import com.veltenex.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class UrlBitmapTask extends AsyncTask<String, Void, Bitmap> {
	String url;
	BBImageLoadingView imageView;
	
	public UrlBitmapTask(BBImageLoadingView view) {
		this.imageView = view;
	}
	
	@Override
	protected final Bitmap doInBackground(String... params) {
		return downloadBitmap(params);
	}

	private Bitmap downloadBitmap(String... params) {
		this.url = params[0];
		Bitmap bmp = null;
		try {
	        InputStream is = new URL(url).openStream();
	        try {
	            bmp = BitmapFactory.decodeStream(is);
	        } finally {
	            is.close();
	        }

	        // The initial capacity is only a size hint: for 200×100 it is 20000 bytes, and the
	        // buffer grows as needed. A null decode throws here, is caught below and leads to
	        // setImageNotFound.
	        ByteArrayOutputStream output = new ByteArrayOutputStream(
                    bmp.getWidth() * bmp.getHeight());
			bmp.compress(CompressFormat.PNG, 100, output);
			String key = Base64.encodeToString(url.getBytes(), Base64.URL_SAFE);
			ImageCache.getInstance();
			ImageCache.writeImage(key, output.toByteArray(), output.size());
		} catch (Exception e) {
	        Logger.exception(e);
		} 
        // If decoding succeeded but compressing or writing the cache failed, the bitmap is still
        // returned and shown.
        return bmp;
	}

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (null == bitmap) {
            imageView.setImageNotFound();
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}
