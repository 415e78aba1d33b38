package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.prefs.ToastManager;

class ReportListener
  extends MainThreadListener
{
  final BTBarPostsView postsView;
  
  ReportListener(BTBarPostsView view)
  {
    super();
    postsView = view;
  }
  
  public void onEvent(Event2 event)
  {
    // Every event delivered here is shown as a successful report, then the indicator is hidden.
    ToastManager.showToastResource(R.string.hud_report_success);
    postsView._hideOp();
  }
}
