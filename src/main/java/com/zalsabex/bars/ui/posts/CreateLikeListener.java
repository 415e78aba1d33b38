package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.ThreadEvent;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

class CreateLikeListener
  extends MainThreadListener
{
  final BTBarPostsView postsView;
  
  CreateLikeListener(BTBarPostsView view)
  {
    super();
    postsView = view;
  }
  
  public void onEvent(Event2 event)
  {
    if ((event instanceof ThreadEvent))
    {
      ThreadEvent threadEvent = (ThreadEvent)event;
      // Any ThreadEvent for this thread cancels the like timer, whether it succeeded or failed.
      // Other threads are ignored.
      if ((threadEvent.threadId.longValue() == postsView.mThreadInfo.getThreadId()) && (postsView.mLikeTimer != null)) {
        postsView.mLikeTimer.cancel();
      }
    }
  }
}
