package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView;
import com.veltenex.event.bus.network.AckEvent;

class CreatePostSubscriber
  extends BTBarEventUISubscriber
{
  final BTBarPostsView postsView;
  
  CreatePostSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    // Failed acks and events that are not PostEvents are ignored.
    if ((event.isSuccess()) && ((event instanceof PostEvent)))
    {
      PostEvent postEvent = (PostEvent)event;
      if (postEvent.threadId == postsView.mThreadInfo.getThreadId())
      {
        // A new post is appended only once forward loading has reached END. Counts are updated
        // either way.
        if (postsView.mLoadingForwardStatus == BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END)
        {
          postsView.addPost(postEvent.postId);
          postsView.m_host.bindData();
        }
        postsView.updateLikeCommentCount();
      }
    }
  }
}
