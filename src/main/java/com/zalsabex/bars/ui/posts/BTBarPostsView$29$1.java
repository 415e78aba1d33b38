package com.zalsabex.bars.ui.posts;

class BTBarPostsView$29$1
  implements Runnable
{
  final BTBarPostsView$29 parent;
  
  BTBarPostsView$29$1(BTBarPostsView$29 subscriber)
  {
    parent = subscriber;
  }
  
  @Override
  public void run()
  {
    // Rebinds the list after members were reloaded.
    parent.postsView.m_host.bindData();
  }
}
