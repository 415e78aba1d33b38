/*
 * Main-thread listener for the result of an IP-based location lookup. It logs the outcome and
 * forwards either an error code or the received Location to the look-around view.
 */
package com.zalsabex.ui.view.lookaround;

import android.location.Location;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.util.Logger;

final class LocationResponseProcessor extends MainThreadListener
{
    final BTLookAroundView view;

    LocationResponseProcessor(final BTLookAroundView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(final Event2 event)
    {
        // Missing data is treated as a failed IP lookup. Data of any type other than Location is
        // ignored.
        if (event.data == null)
        {
            Logger.log("BBQueryUserLocationWithIpResponseProcessor ip to location fail");
            // The failure is reported to the view with code 4104 through showError.
            BTLookAroundView.showError(this.view, 4104);
        }
        else if (event.data instanceof Location)
        {
            Logger.log("BBQueryUserLocationWithIpResponseProcessor ongetlocation");
            final Location location = (Location) event.data;
            // The cast is safe because the instanceof test above guards it.
            BTLookAroundView.onLocationReceived(this.view, location);
        }
    }
}
