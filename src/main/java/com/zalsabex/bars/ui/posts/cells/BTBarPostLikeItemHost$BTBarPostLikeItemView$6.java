package com.zalsabex.bars.ui.posts.cells;

import android.view.View;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;

/**
 * Share: the thread's share menu.
 */
class BTBarPostLikeItemHost$BTBarPostLikeItemView$6 implements View.OnClickListener {
    final BTBarPostLikeItemHost$BTBarPostLikeItemView itemView;

    BTBarPostLikeItemHost$BTBarPostLikeItemView$6(BTBarPostLikeItemHost$BTBarPostLikeItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        long threadId = itemView.mBTBarPostLikeInfo.getThreadId();
        BTBarActionDelegate.showShareMenu(v, new BTBarThreadInfo(threadId));
    }
}
