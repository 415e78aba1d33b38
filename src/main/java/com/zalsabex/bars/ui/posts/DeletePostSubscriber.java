package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.prefs.ToastManager;

class DeletePostSubscriber
  extends BTBarEventUISubscriber
{
  final BTBarPostsView postsView;
  
  DeletePostSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    if ((event instanceof PostEvent))
    {
      PostEvent postEvent = (PostEvent)event;
      if (postEvent.threadId == postsView.mThreadInfo.getThreadId())
      {
        // The indicator is hidden for any outcome on this thread. Success removes the post locally
        // and refreshes the counts.
        postsView._hideOp();
        if (postEvent.isSuccess())
        {
          postsView.deletePost(postEvent.postId);
          postsView.m_host.bindData();
          postsView.updateLikeCommentCount();
        }
        else if (postEvent.getErrorCode() == 16)
        {
          // Only error code 16 shows the bar-not-found toast. Other failures stay silent.
          ToastManager.showToastResource(R.string.label_bar_notification_bar_not_found);
        }
      }
    }
  }
}
