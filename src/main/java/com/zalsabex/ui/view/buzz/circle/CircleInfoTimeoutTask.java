/*
 * Runnable for a circle info update that takes too long: it shows a network error toast, passes
 * null to the view's access$2600 and clears the pending request ids, so later replies are ignored.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;

final class CircleInfoTimeoutTask
  implements Runnable
{
  final BTBuzzCircleInfoView infoView;
  
  CircleInfoTimeoutTask(BTBuzzCircleInfoView paramBTBuzzCircleInfoView)
  {
    infoView = paramBTBuzzCircleInfoView;
  }
  
  @Override
  public final void run()
  {
    ToastManager.showToastResource(R.string.hud_error_network);
    BTBuzzCircleInfoView.access$2600(infoView, null);
    if (infoView.updateHandler != null) {
      infoView.updateHandler.pendingCircles.clear();
    }
  }
}
