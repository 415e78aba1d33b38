package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.logic.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.loop.MainLoop;

import java.util.Iterator;

class MemberInfoChangedSubscriber
  extends BTBarEventFreeSubscriber
{
  final BTBarPostsView postsView;
  
  MemberInfoChangedSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    if (event.isSuccess())
    {
      // On success, members are reloaded for every listed post, then the rebind is posted to the
      // main loop. Failure does nothing.
      Iterator iterator = postsView.mPostInfoList.iterator();
      while (iterator.hasNext()) {
        ((BTBarPostInfo)iterator.next()).reloadMember();
      }
      MainLoop.getInstance().post(new MemberInfoChangedRebindTask(this));
    }
  }
}
