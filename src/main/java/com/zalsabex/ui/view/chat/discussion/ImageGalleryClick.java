/*
 * Opens the image gallery activity for the config view's session id when clicked.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.ui.view.image.gallery.BBImageGalleryActivity;

final class ImageGalleryClick
        implements View.OnClickListener
{
    final BTDiscussionConfigView configView;

    ImageGalleryClick(BTDiscussionConfigView view) {
        configView = view;
    }

    @Override
    public final void onClick(View view) {
        BBImageGalleryActivity.start(configView.getContext(), configView.sessionId, null);
    }
}
