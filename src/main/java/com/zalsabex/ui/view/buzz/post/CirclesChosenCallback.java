package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * The circles screen closed: without circles confirmed the post goes back to everyone.
 */
final class CirclesChosenCallback implements EditSuccessCallback {
    final BTBuzzPostView postView;

    CirclesChosenCallback(BTBuzzPostView postView) {
        this.postView = postView;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode != Activity.RESULT_OK) {
            postView.nextShareMode();
        }
    }
}
