/*
 * Reacts to image events on the main thread for the browser's session. It marks the browser stale
 * and refreshes it at once only when it is showing.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.notification.event.image.ImageEvent;

final class NewImageListener extends MainThreadListener {
    final BBImageBrowserView browserView;

    NewImageListener(BBImageBrowserView view) {
        browserView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event instanceof ImageEvent) {
            ImageEvent imageEvent = (ImageEvent) event;
            if (imageEvent.sessionId.equals(browserView.sessionId)) {
                browserView.needsRefresh = true;
                
                // A hidden browser keeps the flag set, and its next onShowView refreshes it.
                if (browserView.isShowView()) {
                    browserView.refreshIfNeeded();
                }
            }
        }
    }
}
