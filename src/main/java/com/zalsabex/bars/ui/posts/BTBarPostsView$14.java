package com.zalsabex.bars.ui.posts;

class BTBarPostsView$14
  implements Runnable
{
  final BTBarPostsView postsView;
  
  BTBarPostsView$14(BTBarPostsView view)
  {
    postsView = view;
  }
  
  @Override
  public void run()
  {
    // Wraps hideKeyboard as a Runnable so it can be scheduled.
    postsView.hideKeyboard();
  }
}
