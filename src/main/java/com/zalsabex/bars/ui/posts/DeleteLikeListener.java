package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.ThreadEvent;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

class DeleteLikeListener
  extends MainThreadListener
{
  final BTBarPostsView postsView;
  
  DeleteLikeListener(BTBarPostsView view)
  {
    super();
    postsView = view;
  }
  
  public void onEvent(Event2 event)
  {
    if ((event instanceof ThreadEvent))
    {
      ThreadEvent threadEvent = (ThreadEvent)event;
      // Unlike the like-timer listener, only a successful event for this thread cancels the
      // delete-like timer.
      if ((threadEvent.isSuccess()) && (threadEvent.threadId.longValue() == postsView.mThreadInfo.getThreadId()) && (postsView.mDeleteLikeTimer != null)) {
        postsView.mDeleteLikeTimer.cancel();
      }
    }
  }
}
