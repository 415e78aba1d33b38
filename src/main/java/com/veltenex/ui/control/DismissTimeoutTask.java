/*
 * Auto-closes a ScreenshotPopup when the delay posted by show or showBuzz runs out; any exception
 * while dismissing is swallowed.
 */
package com.veltenex.ui.control;

import com.veltenex.util.CancelableRunnable;

final class DismissTimeoutTask extends CancelableRunnable
{
    final ScreenshotPopup owner;

    DismissTimeoutTask(ScreenshotPopup owner)
    {
        this.owner = owner;
    }

    @Override
    protected final void start()
    {
        try
        {
            owner.popupWindow.dismiss();
        }
        catch (Exception e)
        {
            
        }
    }
}
