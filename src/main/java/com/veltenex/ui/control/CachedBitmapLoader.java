/*
 * Loads a bitmap for a numeric id, preferring the image cache and otherwise downloading it. An id
 * of 0 yields null. If ImageCache reports the id as decoding, the loader sleeps 400 ms and returns
 * whatever the cache then holds. Otherwise it downloads the bytes synchronously, writes them as a
 * thumb, reads the bitmap back and also stores it in BitmapCache.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;

import com.veltenex.image.ImageLoader;
import com.veltenex.imagecache.DownloadManager;
import com.veltenex.image.BitmapCache;
import com.veltenex.session.ImageCache;

final class CachedBitmapLoader extends ImageLoader
{

	private final long bitmapId;

	public CachedBitmapLoader(long bitmapId)
	{
		this.bitmapId = bitmapId;
	}

	@Override
	public final Bitmap load()
	{
		Bitmap bitmap = null;
		if (this.bitmapId != 0L)
		{
			String id = String.valueOf(bitmapId);
			if (ImageCache.getInstance().isDecoding(id))
			{
				// Briefly wait before reading the bitmap from the image cache
				try
				{
					Thread.sleep(400);
				}
				catch (Exception e)
				{
				}
				bitmap = ImageCache.getInstance().getBitmap(id);	
			}
			else
			{
				byte[] compressed = DownloadManager.getInstance().downloadSync(String.valueOf(this.bitmapId), 2);
				if (compressed != null)
				{
					// Null is returned when the download yields nothing or writeThumb reports
					// failure.
					if (ImageCache.getInstance().writeThumb(String.valueOf(this.bitmapId), compressed, compressed.length))
					{
						bitmap = ImageCache.getInstance().getBitmap(String.valueOf(this.bitmapId));
						BitmapCache.getInstance().put(String.valueOf(this.bitmapId), bitmap);
					}
				}
			} 
		}

		return bitmap;
	}
}
