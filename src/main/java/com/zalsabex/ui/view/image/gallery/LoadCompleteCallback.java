/*
 * Completes a gallery load on the UI thread. It always hides the progress indicator. On success it
 * installs the grouped sections, refreshes the list and scrolls to the current image.
 */
package com.zalsabex.ui.view.image.gallery;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.model.MediaRecord;

import java.util.List;

final class LoadCompleteCallback implements Continuation<List<List<MediaRecord>>, Object> {
    final BBImageGalleryView galleryView;

    LoadCompleteCallback(BBImageGalleryView view) {
        galleryView = view;
    }

    @Override
    public final Object then(Task<List<List<MediaRecord>>> task) {
        galleryView._hideOp();
        
        // On failure the adapter keeps its previous sections.
        if (!task.isFaulted()) {
            galleryView.adapter.sections = task.getResult();
            galleryView.adapter.notifyDataSetChanged();
            galleryView.adapter.scrollToItem(galleryView.currentImageInfo, galleryView.highlight);
            // Highlight is applied only to this first scroll; later loads scroll without it.
            galleryView.highlight = false;
        }
        
        return null;
    }
}
