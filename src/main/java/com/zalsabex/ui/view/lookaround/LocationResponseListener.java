/*
 * Handles location query responses for the look-around view. Only a response whose request id
 * equals the view's requestToken is acted on, so replies to other requests are dropped. It cancels
 * the pending location timeout, then either shows the invisible state or hides loading, resets the
 * list when the gender filter changed, and hands the response to postResult with a
 * BuddyListCallback that binds or appends. When the view holds a location it also starts a club
 * partition request for those coordinates.
 */
package com.zalsabex.ui.view.lookaround;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.session.LookAroundManager;
import com.veltenex.session.PrivacyLocation;
import android.view.View;

final class LocationResponseListener implements ActionHandler
{
    
    final BTLookAroundView  view;
    
    LocationResponseListener(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void fire(final Object o)
    {
        if (o instanceof MobileUserLocationResponse)
        {
            final MobileUserLocationResponse mobileUserLocationResponse = (MobileUserLocationResponse) o;
            // Wrapping the raw id in RequestId lets equals compare it with the view's
            // requestToken.
            if (new RequestId(mobileUserLocationResponse.RequestId).equals(view.requestToken))
            {
                if (view.adapter != null && view.adapter.getItemCount() > 0)
                {
                    // A non-empty list gets _hideOp; a null or empty adapter skips it.
                    view._hideOp();
                }
                // While invisible, the timeout is cancelled and no results are loaded.
                if (PrivacyLocation.getInstance()._getBoolean("invisible", false))
                {
                    MainLoop.getInstance().removeCallbacks(view.locationTimeoutTask);
                    view.showInvisibleState();
                }
                else
                {
                    // Cancelling here keeps the scheduled locationTimeoutTask from running after
                    // the reply has arrived.
                    MainLoop.getInstance().removeCallbacks(view.locationTimeoutTask);
                    view.loadingView.setVisibility(View.GONE);
                    final int gender = LookAroundManager.getInstance().getGender();
                    // A gender change discards the current list and clears the cursor, so the next
                    // result binds fresh instead of appending; the filter button shows the new gender.
                    if (gender != view.gender)
                    {
                        view.gender = gender;
                        view.updateFilterMenu();
                        view.adapter.resetItems();
                        view.searchCursor = null;
                    }
                    // busy is cleared before the result is posted.
                    view.busy = false;
                    BTLookAroundView.postResult(view, new BuddyListCallback(this, mobileUserLocationResponse));
                    if (view.location != null)
                    {
                        // Example: a location at 31.2, 121.4 sends a request with those
                        // coordinates and the other arguments fixed as an empty string, 1, 2 and
                        // true.
                        final ClubFindPartitionRequest clubFindPartitionRequest = new ClubFindPartitionRequest("", view.location.getLatitude(), view.location.getLongitude(), 1, 2, true);
                        RequestManager.getInstance().startRequest(clubFindPartitionRequest);
                    }
                }
            }
        }
    }
}
