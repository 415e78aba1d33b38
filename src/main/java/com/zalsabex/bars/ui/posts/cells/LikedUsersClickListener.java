package com.zalsabex.bars.ui.posts.cells;

import android.view.View;

/**
 * A tap on the like row fetches the names and avatars of the users who like the thread again.
 */
class LikedUsersClickListener implements View.OnClickListener {
    final BTBarPostLikeItemView itemView;

    LikedUsersClickListener(BTBarPostLikeItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        if (!itemView.fetchUserInfoList()) {
            itemView.updateView();
        }
    }
}
