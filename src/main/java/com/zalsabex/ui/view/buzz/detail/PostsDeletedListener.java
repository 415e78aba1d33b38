package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.zalsabex.R;
import com.veltenex.event.bus.list.IdListEvent;
import com.veltenex.prefs.ToastManager;

/**
 * Posts were deleted: if this post is one of them, the screen closes.
 */
final class PostsDeletedListener extends MainThreadListener {
    final BTBuzzDetailView view;

    PostsDeletedListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event instanceof IdListEvent && ((IdListEvent) event).itemIds.contains(Long.valueOf(view.itemInfo.getItemId()))) {
            ToastManager.showToastResource(R.string.buzz_post_deleted);
            view.finishActivity();
        }
    }
}
