package com.zalsabex.features.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.loop.MainLoop;
import com.veltenex.session.chat.ChatSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the users of a "flip" reply to the flip screen, on the main thread, through the flip event.
 */
public final class LocationTracker
{
    private static final LocationTracker instance = new LocationTracker();

    public static LocationTracker getInstance()
    {
        return instance;
    }

    public void onFlipResponse(final List<MobileUserLocationResponse.MobileUserLocationInfo> users, final String requestId)
    {
        final List<MobileUserLocationResponse.MobileUserLocationInfo> found = new ArrayList<MobileUserLocationResponse.MobileUserLocationInfo>(users);
        MainLoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                ChatSessionManager.getInstance().getFlipEvent().fire(found);
            }
        });
    }
}
