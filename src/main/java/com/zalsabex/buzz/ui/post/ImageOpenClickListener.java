package com.zalsabex.buzz.ui.post;

import android.view.View;

import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserSimpleActivity;

/**
 * Opens a post's pictures in the image browser at the one tapped.
 */
final class ImageOpenClickListener implements View.OnClickListener {
    final long itemId;
    final int index;

    ImageOpenClickListener(long itemId, int index) {
        this.itemId = itemId;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        BBBuzzImageBrowserSimpleActivity.start(view.getContext(), itemId, index);
    }
}
