package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.StringUtil;

class ThreadFlagSubscriber
  extends BTBarEventUISubscriber
{
  final BTBarPostsView postsView;
  
  ThreadFlagSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    postsView._hideOp();
    // Result code 4 passes even when unsuccessful so it gets its own dialog below. Other failures
    // only toast.
    if ((!event.isSuccess()) && (event.mResultCode != 4))
    {
      ToastManager.showToastResource(R.string.bt_bar_update_thread_flag_failure);
      return;
    }
    // A plain success shows nothing. Only code 4 for this thread opens a dialog.
    if (((event.data instanceof ObjectId)) && (((ObjectId)event.data).getThreadId() == postsView.mThreadInfo.getThreadId()) && (event.mResultCode == 4))
    {
      // pick the message matching the request that was answered
      String message;
      // The request id picks the limit message. An unmatched id gets the generic error.
      if ((event.mRequestId != null) && (event.mRequestId.equals(postsView.mFullStickyRequestId))) {
        message = StringUtil.getString(R.string.bt_bar_max_full_sticky_reached);
      } else if ((event.mRequestId != null) && (event.mRequestId.equals(postsView.mStickyRequestId))) {
        message = StringUtil.getString(R.string.bt_bar_sticky_thread_max_num_reached);
      } else {
        message = StringUtil.getString(R.string.alert_error);
      }
      ConfirmDialogPopup popup = new ConfirmDialogPopup(postsView.getContext(), message);
      popup.setCancelButtonVisibility(8);
      popup.showAtCenter(postsView);
    }
  }
}
