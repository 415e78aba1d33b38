package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;

class ThreadInfoSubscriber
  extends BTBarEventUISubscriber
{
  final BTBarPostsView postsView;
  
  ThreadInfoSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    // Reload the cached thread first so the title set below reads fresh data. A failed ack leaves
    // the view untouched.
    if (event.isSuccess())
    {
      postsView.mThreadInfo.forceReload();
      // With no posts loaded, only the title is refreshed.
      if ((postsView.mPostInfoList != null) && (postsView.mPostInfoList.size() > 0)) {
        postsView.mPostInfoList.get(0).forceReload();
        postsView.m_host.bindData();
      }
      postsView.m_actionBar.setTitle(postsView.mThreadInfo.getTitle());
    }
  }
}
