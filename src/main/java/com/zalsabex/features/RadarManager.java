package com.zalsabex.features;

import Auth.Buddy.C2S.Filters$Builder;
import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.RequestId;
import com.veltenex.session.MyInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the radar has found so far and the gender the radar screen shows (257 male, 258
 * female, 259 all). Replies come in on a background thread, so every member is synchronized.
 */
public final class RadarManager
{
    private static final RadarManager instance = new RadarManager();

    private final List<MobileUserLocationResponse.MobileUserLocationInfo> users = new ArrayList<MobileUserLocationResponse.MobileUserLocationInfo>();
    private int gender = 259;
    /** Where the radar last asked from; distances are measured from it. */
    private GeoLocation place;

    public static RadarManager getInstance()
    {
        return instance;
    }

    /**
     * Adds the users of a radar or shake reply not found before (the user itself left out);
     * true when there was one, so the screen has something new to show.
     */
    public synchronized boolean onRadarResponse(final List<MobileUserLocationResponse.MobileUserLocationInfo> found, final String requestId)
    {
        boolean added = false;
        for (MobileUserLocationResponse.MobileUserLocationInfo user : found)
        {
            if (user.UserId == null || MyInfoManager.getInstance().isCurrentUser(user.UserId) || indexOf(user.UserId) >= 0)
            {
                continue;
            }
            users.add(user);
            added = true;
        }
        return added;
    }

    private int indexOf(final int userId)
    {
        for (int i = 0; i < users.size(); i++)
        {
            if (users.get(i).UserId == userId)
            {
                return i;
            }
        }
        return -1;
    }

    /** The users found so far, in the order found. */
    public synchronized List<MobileUserLocationResponse.MobileUserLocationInfo> getUsers()
    {
        return new ArrayList<MobileUserLocationResponse.MobileUserLocationInfo>(users);
    }

    /**
     * Asks the server (cmd 121 "radar") who is near the place, of the gender shown (0 male,
     * 1 female, none for all); false when it could not be sent.
     */
    public boolean requestRadar(final GeoLocation location)
    {
        final int shown;
        synchronized (this)
        {
            shown = gender;
            place = location;
        }
        final Filters$Builder filter = new Filters$Builder();
        if (shown == 257 || shown == 258)
        {
            filter.Gender(shown == 257 ? 0 : 1);
        }
        return ProtocolRequests.sendMobileFeatureAction(new RequestId(), "radar", location, null, filter.build());
    }

    /** True when the gender shown changed; the radar screen is told to show its icon. */
    public boolean setGenderFilter(final int gender)
    {
        synchronized (this)
        {
            if (this.gender == gender)
            {
                return false;
            }
            this.gender = gender;
            users.clear();
        }
        EventBus2.fireOnBus("on_radar_gender_icon_set", new Event2(Integer.valueOf(gender)), EventBusType.NETWORK_BUS);
        return true;
    }

    public synchronized GeoLocation getPlace()
    {
        return place;
    }

    /** When the radar screen closes, the users found are forgotten. */
    public synchronized void release()
    {
        users.clear();
        gender = 259;
    }
}
