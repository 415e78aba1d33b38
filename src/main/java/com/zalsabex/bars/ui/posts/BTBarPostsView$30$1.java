package com.zalsabex.bars.ui.posts;

class BTBarPostsView$30$1
  implements Runnable
{
  final BTBarPostsView$30 parent;
  
  BTBarPostsView$30$1(BTBarPostsView$30 outer)
  {
    parent = outer;
  }
  
  @Override
  public void run()
  {
    // Reports a load error using the stored mLoadTypeTemp.
    parent.postsView.onError(parent.postsView.mLoadTypeTemp);
  }
}
