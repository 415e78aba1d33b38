/*
 * Background callable that groups the session's images through the adapter, run by loadImages.
 */
package com.zalsabex.ui.view.image.gallery;

import java.util.concurrent.Callable;

final class ImageListLoader implements Callable {
    final BBImageGalleryView galleryView;

    ImageListLoader(BBImageGalleryView view) {
        galleryView = view;
    }

    @Override
    public final Object call() {
        return galleryView.adapter.groupItems(galleryView.sessionId);
    }
}
