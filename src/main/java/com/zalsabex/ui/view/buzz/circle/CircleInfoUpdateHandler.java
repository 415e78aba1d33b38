/*
 * Listens on the main thread for operation results of circle info updates. Only results whose
 * request id is in pendingCircles count. Each success removes its id, and when the last one is
 * gone the timeout task is cancelled, the progress is hidden, a toast is shown, the dispatcher is
 * told of completion and the activity finishes. Any failure cancels the timeout, drops every
 * pending id and hides the progress without finishing, so replies still in flight are then
 * ignored.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.dailylife.OperationResult;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class CircleInfoUpdateHandler
  extends MainThreadListener
{
  final BTBuzzCircleInfoView infoView;
  /**
   * Request ids still awaiting a reply; the timeout task also clears this list.
   */
  public List<RequestId> pendingCircles = new ArrayList();
  
  CircleInfoUpdateHandler(BTBuzzCircleInfoView paramBTBuzzCircleInfoView)
  {
    infoView = paramBTBuzzCircleInfoView;
  }
  
  @Override
  public final void onEvent(Event2 paramBusEvent)
  {
    if (paramBusEvent != null)
    {
      OperationResult localOperationResult = (OperationResult)paramBusEvent.data;
      RequestId localRequestId = localOperationResult.getRequestId();
      if (pendingCircles.contains(localRequestId)) {
        if (localOperationResult.getResultCode() == 0)
        {
          pendingCircles.remove(localRequestId);
          if (pendingCircles.size() == 0)
          {
            if (infoView.timeoutTask != null) {
              MainLoop.getInstance().removeTask(infoView.timeoutTask);
            }
            infoView._hideOp();
            ToastManager.showToastResource(R.string.hud_buzz_circle_info_updated);
            ItemSendDispatcher.getInstance().notifyCompleted(new RequestId());
            infoView.finishActivity();
          }
        }
        else
        {
          if (infoView.timeoutTask != null) {
            MainLoop.getInstance().removeTask(infoView.timeoutTask);
          }
          pendingCircles.clear();
          infoView._hideOp();
          ToastManager.showToastResource(R.string.server_no_response);
          Logger.log("update circle with error code %d", new Object[] { Integer.valueOf(localOperationResult.getResultCode()) });
        }
      }
    }
  }
}
