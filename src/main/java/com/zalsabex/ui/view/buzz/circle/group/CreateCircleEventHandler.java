/*
 * Main-thread listener for the import view's create request. Events whose request id differs from
 * pendingCreate are ignored. A matching event hides the progress, and a result code of 0 leads to
 * access$2800, while any other code shows a no-response toast.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.dailylife.OperationResult;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;

final class CreateCircleEventHandler
  extends MainThreadListener
{
  /**
   * Id of the latest create request, set by the import view before each send.
   */
  public RequestId pendingCreate;
  final BTBuzzGroupImportView importView;
  
  CreateCircleEventHandler(BTBuzzGroupImportView paramBTBuzzGroupImportView)
  {
    importView = paramBTBuzzGroupImportView;
  }
  
  @Override
  public final void onEvent(Event2 paramBusEvent)
  {
    if (paramBusEvent != null)
    {
      OperationResult localOperationResult = (OperationResult)paramBusEvent.data;
      if (localOperationResult.getRequestId().equals(pendingCreate))
      {
        importView._hideOp();
        if (localOperationResult.getResultCode() == 0)
        {
          BTBuzzGroupImportView.access$2800(importView);
        }
        else
        {
          ToastManager.showToastResource(R.string.server_no_response);
        }
      }
    }
  }
}
