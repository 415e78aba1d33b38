package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

class DeleteCommentListener
  extends MainThreadListener
{
  final BTBarPostsView postsView;
  
  DeleteCommentListener(BTBarPostsView view)
  {
    super();
    postsView = view;
  }
  
  public void onEvent(Event2 event)
  {
    // Only an ObjectId payload for this thread stops the delete-comment timer and hides the
    // indicator.
    if ((event != null) && (event.data != null) && ((event.data instanceof ObjectId)) && (((ObjectId)event.data).getThreadId() == postsView.mThreadInfo.getThreadId()))
    {
      postsView.mDeleteCommentTimer.cancel();
      postsView._hideOp();
    }
  }
}
