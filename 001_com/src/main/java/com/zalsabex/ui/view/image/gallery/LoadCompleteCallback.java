package com.zalsabex.ui.view.image.gallery;

import a.i;
import a.k;

import com.veltenex.model.MediaRecord;

import java.util.List;

/**
 * Hands the grouped rows to the adapter and scrolls to the current image. Highlight is cleared
 * after its first use, so later reloads only scroll.
 */
final class LoadCompleteCallback implements i<List<List<MediaRecord>>, Object> {
    final BBImageGalleryView galleryView;

    LoadCompleteCallback(BBImageGalleryView view) {
        galleryView = view;
    }

    @Override
    public final Object then(k<List<List<MediaRecord>>> task) {
        // The progress indicator is hidden even when the adapter is left unchanged.
        galleryView._hideOp();
        
        if (!task.d()) {
            galleryView.adapter.sections = task.e();
            galleryView.adapter.notifyDataSetChanged();
            galleryView.adapter.scrollToItem(galleryView.currentImageInfo, galleryView.highlight);
            galleryView.highlight = false;
        }
        
        return null;
    }
}
