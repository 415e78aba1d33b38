/*
 * Reacts to image events on the main thread for the gallery's session. It marks the gallery for
 * reloading and loads at once only when the gallery is showing.
 */
package com.zalsabex.ui.view.image.gallery;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.notification.event.image.ImageEvent;

final class NewImageListener extends MainThreadListener {
    final BBImageGalleryView galleryView;

    NewImageListener(BBImageGalleryView view) {
        galleryView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event instanceof ImageEvent) {
            ImageEvent imageEvent = (ImageEvent) event;
            if (imageEvent.sessionId.equals(galleryView.sessionId)) {
                galleryView.needsLoad = true;
                
                // A hidden gallery keeps needsLoad set, and its next onShowView reloads.
                if (galleryView.isShowView()) {
                    galleryView.loadImages();
                }
            }
        }
    }
}
