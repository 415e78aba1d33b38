package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;

class BTBarPostsView$2
  implements View.OnClickListener
{
  final BTBarPostsView postsView;
  
  BTBarPostsView$2(BTBarPostsView view)
  {
    postsView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    // Opens the thread list for this thread's bar through the force-check-bar navigation helper.
    BTBarThreadsActivity.navigateToThreadActivityForceCheckBar(postsView.getContext(), postsView.mThreadInfo.getBarId());
  }
}
