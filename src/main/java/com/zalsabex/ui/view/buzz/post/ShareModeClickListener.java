package com.zalsabex.ui.view.buzz.post;

import android.view.View;

/**
 * Changes who may see the post.
 */
final class ShareModeClickListener implements View.OnClickListener {
    final BTBuzzPostView postView;

    ShareModeClickListener(BTBuzzPostView postView) {
        this.postView = postView;
    }

    @Override
    public final void onClick(View view) {
        postView.nextShareMode();
    }
}
