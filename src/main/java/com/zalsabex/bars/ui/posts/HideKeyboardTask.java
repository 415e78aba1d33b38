package com.zalsabex.bars.ui.posts;

class HideKeyboardTask
  implements Runnable
{
  final BTBarPostsView postsView;
  
  HideKeyboardTask(BTBarPostsView view)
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
