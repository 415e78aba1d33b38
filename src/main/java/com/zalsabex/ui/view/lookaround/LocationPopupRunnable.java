/*
 * Stores the current time in seconds as when the location popup was last shown, then shows the
 * action bar menu for the look-around view.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.session.LookAroundManager;
import com.veltenex.util.TimeUtil;

final class LocationPopupRunnable implements Runnable
{
    final BTLookAroundView view;

    LocationPopupRunnable(final BTLookAroundView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        LookAroundManager.getInstance()._setInt("location_popup_last_shown_time", TimeUtil.nowSeconds());
        this.view.actionBarMenu.show(this.view);
    }
}
