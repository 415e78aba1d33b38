package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.ThreadEvent;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

class DeleteThreadListener
  extends MainThreadListener
{
  final BTBarPostsView postsView;
  
  DeleteThreadListener(BTBarPostsView view)
  {
    super();
    postsView = view;
  }
  
  public void onEvent(Event2 event)
  {
    if ((event != null) && ((event instanceof ThreadEvent)))
    {
      ThreadEvent threadEvent = (ThreadEvent)event;
      // A ThreadEvent for this thread hides the indicator and finishes the hosting activity,
      // whether it succeeded or failed.
      if (threadEvent.threadId.longValue() == postsView.mThreadInfo.getThreadId())
      {
        postsView._hideOp();
        postsView.getActivity().finish();
      }
    }
  }
}
