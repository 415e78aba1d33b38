package com.zalsabex.bars.ui.posts.cells;

import android.view.View;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;

/**
 * Share: the thread's share menu.
 */
class ThreadShareClickListener implements View.OnClickListener {
    final BTBarPostLikeItemView itemView;

    ThreadShareClickListener(BTBarPostLikeItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        long threadId = itemView.mBTBarPostLikeInfo.getThreadId();
        BTBarActionDelegate.showShareMenu(v, new BTBarThreadInfo(threadId));
    }
}
