package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.network.bar.GetThreadPostListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.event.bus.network.AckEvent;

class BarInfoSubscriber
  extends BTBarEventUISubscriber
{
  final BTBarPostsView postsView;
  
  BarInfoSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType type)
  {
    super(type);
    postsView = view;
  }
  
  @Override
  public void onNetworkEvent(AckEvent event)
  {
    // Only the ack of this view's load request continues the load chain. Other acks go straight to
    // the banner step.
    if (event.mRequestId.equals(postsView.mLoadRequestId))
    {
      if (event.isSuccess())
      {
        // thread loaded, now request its post list
        GetThreadPostListRequest request = new GetThreadPostListRequest(postsView.mThreadInfo.getThreadId(), postsView.mCursorStartTemp, postsView.mLoadSizeTemp);
        // Registered before start so the post-id ack is recognised. It uses the stored cursor and
        // load size.
        postsView.mThreadPostIdListReceived.addRequestId(request.getId());
        request.start();
      }
      else
      {
        postsView.onError(postsView.mLoadTypeTemp);
      }
    }
    // When opened from a thread banner, any successful ack refreshes the bar name and cover from
    // the database. Missing bar info leaves them unchanged.
    if ((event.isSuccess()) && (postsView.mSource == BarConst.Source.SOURCE_SHOW_THREAD_BANNER))
    {
      postsView.mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(postsView.mThreadInfo.getBarId());
      if ((postsView.mDBBarInfo != null) && (postsView.mBarNameTextView != null))
      {
        postsView.mBarNameTextView.setText(postsView.mDBBarInfo.getName());
        postsView.mThreadInfo.forceReload();
        postsView.mCover.setCoverId(postsView.mThreadInfo.getBarCoverId());
      }
    }
  }
}
