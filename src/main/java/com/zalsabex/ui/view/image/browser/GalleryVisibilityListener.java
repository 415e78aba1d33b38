/*
 * Shows or hides the browser's gallery button using the visibility value passed with the session
 * manager's visibility notification.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.event.ActionHandler;

final class GalleryVisibilityListener implements ActionHandler {
    final BBImageBrowserView browserView;

    GalleryVisibilityListener(BBImageBrowserView view) {
        browserView = view;
    }

    @Override
    public final void fire(Object param) {
        // The parameter must be a boxed Integer such as View.VISIBLE or View.GONE, or the cast
        // fails.
        int visibility = (Integer) param;
        browserView.galleryButton.setVisibility(visibility);
    }
}
