package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The buddies changed: names and friend marks are shown anew.
 */
final class BuddyListChangeListener extends MainThreadListener {
    final BTBuzzDetailView view;

    BuddyListChangeListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        view.reloadComments();
    }
}
