package com.zalsabex.features;

import Auth.Buddy.S2C.MobileUserLocationResponse;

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

    /** True when the gender shown changed. */
    public synchronized boolean setGenderFilter(final int gender)
    {
        if (this.gender == gender)
        {
            return false;
        }
        this.gender = gender;
        return true;
    }

    /** When the radar screen closes, the users found are forgotten. */
    public synchronized void release()
    {
        users.clear();
        gender = 259;
    }
}
