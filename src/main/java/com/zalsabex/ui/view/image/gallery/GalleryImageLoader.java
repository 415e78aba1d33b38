package com.zalsabex.ui.view.image.gallery;

import android.graphics.Bitmap;

import com.veltenex.image.ImageLoader;
import com.veltenex.session.ImageCache2;
import com.veltenex.imagecache.DownloadManager;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly, so a pending load does not keep a discarded view alive.
 */
final class GalleryImageLoader extends ImageLoader {

    private WeakReference<GalleryImageView> viewRef;
    private String imageId;
    
    public GalleryImageLoader(String aImageId, GalleryImageView anImageView) {
        super();
        
        imageId = aImageId;
        viewRef = new WeakReference<GalleryImageView>(anImageView);
    }

    @Override
    public final Bitmap load() {
        ImageCache2.getInstance();
        Bitmap b = ImageCache2.getBitmap(imageId);

        // On a cache miss the image is downloaded, the bytes are stored in the cache, and the
        // bitmap is read back from it. Returns null when the download gives no data.
        if (b == null) {
            byte[] data = DownloadManager.getInstance().downloadSync(imageId, 2);
            if (data == null) {
                b = null;
            } else {
                ImageCache2.getInstance();
                ImageCache2.writeThumb(imageId, data, data.length);
                ImageCache2.getInstance();
                b = ImageCache2.getBitmap(imageId);
            }
        }

        return b;
    }
}
