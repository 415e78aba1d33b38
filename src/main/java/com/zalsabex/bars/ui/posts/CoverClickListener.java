package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;

class CoverClickListener
  implements View.OnClickListener
{
  final BTBarPostsView postsView;
  
  CoverClickListener(BTBarPostsView view)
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
