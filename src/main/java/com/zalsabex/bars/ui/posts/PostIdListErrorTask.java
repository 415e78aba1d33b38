package com.zalsabex.bars.ui.posts;

class PostIdListErrorTask
  implements Runnable
{
  final PostIdListSubscriber parent;
  
  PostIdListErrorTask(PostIdListSubscriber outer)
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
