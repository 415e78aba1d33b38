package com.zalsabex.ui.view.buzz.post;

import android.view.View;

/**
 * Opens the gallery to add pictures to the post.
 */
final class AddPicturesClickListener implements View.OnClickListener {
    final BTBuzzPostView postView;

    AddPicturesClickListener(BTBuzzPostView postView) {
        this.postView = postView;
    }

    @Override
    public final void onClick(View view) {
        postView.pickPictures();
    }
}
