package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.EditSuccessCallback;

/**
 * A picture taken or picked (request 1111) becomes the picture of a new post.
 */
final class PictureResultCallback implements EditSuccessCallback {
    final BTBuzzView owner;

    PictureResultCallback(BTBuzzView owner) {
        this.owner = owner;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null && ((Intent) data).getData() != null) {
            BTBuzzPostActivity.startWithImage(owner.getActivity(), ((Intent) data).getData().getPath());
        }
    }
}
