/*
 * Loads the bitmap for a gallery cell. It reads the image cache first; on a miss it downloads the
 * data synchronously, writes it as a thumbnail and reads the cache again. It returns null when the
 * download gives no data.
 */
package com.zalsabex.ui.view.image.gallery;

import android.graphics.Bitmap;

import com.veltenex.image.ImageLoader;
import com.veltenex.session.ImageCache;
import com.veltenex.imagecache.DownloadManager;

import java.lang.ref.WeakReference;

final class GalleryImageLoader extends ImageLoader {

    /**
     * A weak reference, so a pending load does not keep its cell view from being collected.
     */
    private WeakReference<GalleryImageView> viewRef;
    private String imageId;
    
    public GalleryImageLoader(String aImageId, GalleryImageView anImageView) {
        super();
        
        imageId = aImageId;
        viewRef = new WeakReference<GalleryImageView>(anImageView);
    }

    @Override
    public final Bitmap load() {
        ImageCache.getInstance();
        Bitmap b = ImageCache.getBitmap(imageId);

        if (b == null) {
            byte[] data = DownloadManager.getInstance().downloadSync(imageId, 2);
            if (data == null) {
                b = null;
            } else {
                // The bitmap is read back from the cache after writing, so it matches what later
                // cache hits return.
                ImageCache.getInstance();
                ImageCache.writeThumb(imageId, data, data.length);
                ImageCache.getInstance();
                b = ImageCache.getBitmap(imageId);
            }
        }

        return b;
    }
}
