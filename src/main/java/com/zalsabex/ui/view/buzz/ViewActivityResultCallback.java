package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.EditSuccessCallback;

/**
 * A finished doodle (request 1202) becomes the picture of a new post.
 */
final class ViewActivityResultCallback implements EditSuccessCallback {
    final BTBuzzView owner;

    ViewActivityResultCallback(BTBuzzView owner) {
        this.owner = owner;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String uri = ((Intent) data).getStringExtra("image_uri_intent");
            if (uri != null) {
                BTBuzzPostActivity.startWithImage(owner.getActivity(), android.net.Uri.parse(uri).getPath());
            }
        }
    }
}
