package com.zalsabex.bars.ui.posts.cells;

import android.view.View;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

/**
 * Like: broadcasts the thread id under "like_thread_clicked", as the footer's like button does.
 */
class ThreadLikeClickListener implements View.OnClickListener {
    final BTBarPostLikeItemView itemView;

    ThreadLikeClickListener(BTBarPostLikeItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        EventBus2.getInstance().post("like_thread_clicked", new Event2(itemView.mBTBarPostLikeInfo.getThreadId()));
    }
}
