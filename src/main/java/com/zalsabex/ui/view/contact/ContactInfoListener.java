package com.zalsabex.ui.view.contact;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The contact rows are built: the loading indicator goes and is not shown again.
 */
final class ContactInfoListener extends MainThreadListener {
    final BTContactView view;

    ContactInfoListener(BTContactView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        BTContactView.disableLoading(view, false);
        view._hideOp();
        view.refreshAccessBanner();
    }
}
