package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

class LikeButtonClickListener
  implements View.OnClickListener
{
  final BTBarPostsView postsView;
  
  LikeButtonClickListener(BTBarPostsView view)
  {
    postsView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    Event2 event = new Event2();
    // The click only broadcasts the thread id under "like_thread_clicked". No like request is sent
    // here.
    event.data = postsView.mThreadInfo.getThreadId();
    EventBus2.getInstance().post("like_thread_clicked", event);
  }
}
