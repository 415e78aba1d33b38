package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.prefs.ToastManager;

class CreateCommentSubscriber
  extends BTBarEventUISubscriber
{
  final BTBarPostsView postsView;
  
  CreateCommentSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    // The progress indicator is hidden whether or not the comment was created.
    postsView._hideOp();
    if (event.isSuccess())
    {
      ToastManager.showToastResource(R.string.bt_bar_msg_create_comment_successfully);
      // Success clears the input and closes the keyboard. Failure keeps the typed text.
      postsView.mCommentEditText.setText("");
      postsView.hideKeyboard();
      return;
    }
    ToastManager.showToastResource(R.string.bt_bar_error_create_comment);
  }
}
