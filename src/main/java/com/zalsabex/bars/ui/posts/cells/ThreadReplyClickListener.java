package com.zalsabex.bars.ui.posts.cells;

import android.view.View;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.posts.NewCommentClick;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

/**
 * Reply: starts a comment on the thread's first post.
 */
class ThreadReplyClickListener implements View.OnClickListener {
    final BTBarPostLikeItemView itemView;

    ThreadReplyClickListener(BTBarPostLikeItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        long threadId = itemView.mBTBarPostLikeInfo.getThreadId();
        EventBus2.getInstance().post("new_comment", new Event2(new NewCommentClick(threadId,
                new BTBarThreadInfo(threadId).getFirstPostId(), 0, 0)));
    }
}
