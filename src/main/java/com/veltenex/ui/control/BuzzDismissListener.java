/*
 * Cleans up a ScreenshotPopup shown with showBuzz once its window closes: it notifies the
 * listener, drops the listener and the window, and cancels the pending timeout.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.DismissCallback;

final class BuzzDismissListener implements DismissCallback
{
    final ScreenshotPopup owner;

    BuzzDismissListener(ScreenshotPopup owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDismissed()
    {
        if (owner.listener != null)
        {
            owner.listener.onDismissed();
        }
        owner.listener = null;
        owner.popupWindow.setBackgroundDrawable(null);
        owner.popupWindow = null;
        owner.dismissTask.cancelRunnable();
    }

}
