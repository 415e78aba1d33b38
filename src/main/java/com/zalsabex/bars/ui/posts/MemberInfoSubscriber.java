package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;

class MemberInfoSubscriber
  extends BTBarEventFreeSubscriber
{
  final BTBarPostsView postsView;
  
  MemberInfoSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    // Finishes the load without a member step. A failure is reported with the stored load type.
    if (!event.isSuccess())
    {
      postsView.onError(postsView.mLoadTypeTemp);
      return;
    }
    postsView.finishedRequestsUpdateUI(postsView.mLoadTypeTemp);
  }
}
