package com.zalsabex.bars.ui.posts;

class MemberInfoChangedRebindTask
  implements Runnable
{
  final MemberInfoChangedSubscriber parent;
  
  MemberInfoChangedRebindTask(MemberInfoChangedSubscriber subscriber)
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
