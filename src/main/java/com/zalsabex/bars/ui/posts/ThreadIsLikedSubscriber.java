package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.util.Logger;

class ThreadIsLikedSubscriber
  extends BTBarEventUISubscriber
{
  final BTBarPostsView postsView;
  
  ThreadIsLikedSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    // Failed acks are ignored.
    if (event.isSuccess()) {
      // A null payload or one not shaped as a Pair with a Long first element is logged and
      // dropped.
      try
      {
        // the event data is a pair whose first element is the thread id
        if (((Long)((Pair)event.data).first).longValue() == postsView.mThreadInfo.getThreadId())
        {
          // Reload before reading the liked state and count so the button reflects this ack.
          postsView.mThreadInfo.forceReload();
          BTBarPostsView view = postsView;
          boolean liked = postsView.mThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
          view.updateLikeButtonUI(liked, postsView.mThreadInfo.getLikeCount(), false);
        }
      }
      catch (NullPointerException e)
      {
        Logger.log(e);
      }
      catch (ClassCastException e)
      {
        Logger.log(e);
      }
    }
  }
}
