package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * The pictures picked in the gallery ("selected_images") join the post.
 */
final class PicturesPickedCallback implements EditSuccessCallback {
    final BTBuzzPostView postView;

    PicturesPickedCallback(BTBuzzPostView postView) {
        this.postView = postView;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null && ((Intent) data).getStringArrayListExtra("selected_images") != null) {
            postView.imagePaths.addAll(((Intent) data).getStringArrayListExtra("selected_images"));
            postView.showPictures();
        }
    }
}
