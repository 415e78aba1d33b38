package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;

class UserInfoListSubscriber
  extends BTBarEventFreeSubscriber
{
  final BTBarPostsView postsView;
  
  UserInfoListSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    if (!event.isSuccess())
    {
      // A failure is reported with the stored load type.
      postsView.onError(postsView.mLoadTypeTemp);
      return;
    }
    // With user ids pending, member info is fetched and the UI update is deferred. Otherwise the
    // update finishes now.
    if ((postsView.mUserFullIdList != null) && (postsView.mUserFullIdList.size() > 0))
    {
      postsView.requestMemberInfo(postsView.mUserFullIdList);
      return;
    }
    postsView.finishedRequestsUpdateUI(postsView.mLoadTypeTemp);
  }
}
