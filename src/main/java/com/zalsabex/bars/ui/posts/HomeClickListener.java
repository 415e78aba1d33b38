package com.zalsabex.bars.ui.posts;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;

/**
 * Click handler that leaves this screen.
 */
class HomeClickListener implements View.OnClickListener {
    final  BTBarPostsView postsView;
     final Context context;
    
    HomeClickListener(BTBarPostsView view, Context context) {
        postsView = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // when this is the only screen in the task, open the bar's thread list before leaving
        if (postsView.getActivity().isTaskRoot()) {
            // The bar id comes from the thread, so the list opened is the one this thread belongs
            // to.
            BTBarThreadsActivity.navigateToThreadActivity(context, postsView.mThreadInfo.getBarId());
        }
        // Reached on both paths, so the activity always finishes.
        postsView.finishActivity();
    }
}
