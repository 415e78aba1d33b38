package com.zalsabex.bars.ui.posts.cells;

import android.view.View;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.posts.BTBarPostsView$NewCommentClick;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

/**
 * Reply: starts a comment on the thread's first post.
 */
class BTBarPostLikeItemHost$BTBarPostLikeItemView$5 implements View.OnClickListener {
    final BTBarPostLikeItemHost$BTBarPostLikeItemView itemView;

    BTBarPostLikeItemHost$BTBarPostLikeItemView$5(BTBarPostLikeItemHost$BTBarPostLikeItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        long threadId = itemView.mBTBarPostLikeInfo.getThreadId();
        EventBus2.getInstance().post("new_comment", new Event2(new BTBarPostsView$NewCommentClick(threadId,
                new BTBarThreadInfo(threadId).getFirstPostId(), 0, 0)));
    }
}
