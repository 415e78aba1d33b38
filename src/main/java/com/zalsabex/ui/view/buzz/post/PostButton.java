package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/**
 * Action bar button that posts what was written.
 */
final class PostButton extends BadgeItem {
    final BTBuzzPostView postView;

    PostButton(BTBuzzPostView postView) {
        this.postView = postView;
    }

    @Override
    public final void doAction(View view) {
        postView.post();
    }

    @Override
    public final int getDrawable() {
        return R.drawable.ok_btn;
    }
}
