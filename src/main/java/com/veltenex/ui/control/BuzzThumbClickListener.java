/*
 * Handles taps on the buzz thumbnail. With a listener set, it reports the tap and closes the
 * window; without one, the tap does nothing.
 */
package com.veltenex.ui.control;

import android.view.View;

final class BuzzThumbClickListener implements View.OnClickListener
{
    final ScreenshotPopup owner;

    BuzzThumbClickListener(ScreenshotPopup owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if (owner.listener != null)
        {
            owner.listener.onThumbClicked();
            owner.popupWindow.dismiss();
        }
    }
}
