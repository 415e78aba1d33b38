package com.zalsabex.bars.ui.posts;

class RefreshCompleteTask
  implements Runnable
{
  final BTBarPostsView postsView;
  
  RefreshCompleteTask(BTBarPostsView view)
  {
    postsView = view;
  }
  
  @Override
  public void run()
  {
    BTBarPostsView view = postsView;
    // Does nothing when the pull-refresh list view is null.
    if (view.mPullRefreshListView != null) {
      postsView.mPullRefreshListView.onRefreshComplete();
    }
  }
}
