/*
 * Holds the state of a nearby-user search. requestLookAround sends a paged location query and
 * tracks its id together with the location it asked from. handleLocationResponse, keyed by that
 * id, turns the answer into sorted user records, saves them through UserDatabaseManager and
 * appends them to the list that getUserPage hands out 30 at a time. Gender and age filters live in
 * filterState, persist under prefs keys, and saveFilters builds them into the request's Filters.
 * One lazily created instance is shared; the search, response and paging methods synchronize on
 * it, but the filter methods do not.
 */
package com.veltenex.session;

import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.Filters$Builder;
import Auth.Buddy.C2S.LookAroundCursor;
import Auth.Buddy.C2S.LookAroundCursor$Builder;
import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.chat.GeoDistance;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class LookAroundManager extends PrefsBase implements LogoutListener
{
    /**
     * Users already passed to the stores, in the order they were added; getUserPage slices this
     * list.
     */
    private List<BBUserGeoInfo> displayedUsers;
    /**
     * Distance calculator centred on the location of the last handled response. It stays null
     * until one arrives, and while it is null getUserPage returns an empty list.
     */
    private GeoDistance session;
    private static volatile LookAroundManager instance;
    /**
     * Set from the argument of requestLookAround, then replaced by the cursor that each handled
     * response carries. Null marks the first page of a fresh search.
     */
    private ByteString cursor;
    /**
     * Request filter built by saveFilters and sent with every query; while it is null, no filter
     * is sent.
     */
    private Filters filters;
    /**
     * Sent, unanswered requests mapped to the location each was asked from, which the response
     * needs as the centre for its distances.
     */
    private ConcurrentHashMap<RequestId, GeoLocation> pendingRequests;
    /**
     * Send time of the latest request in seconds; a user's timestamp is this value minus the
     * server's TimeInterval.
     */
    private int requestTime;
    /**
     * Held in seconds: setRefreshInterval takes minutes and multiplies by 60, so 5 becomes 300. It
     * is -1 until set.
     */
    private int refreshInterval;
    /**
     * Sorted users of a large first page held back after the first batch. They are merged into the
     * next handled response and sorted with it.
     */
    private List<BBUserGeoInfo> pendingUsers;
    /**
     * Current filter values; null stands for the default filter (gender 259, ages 0 to 2000).
     */
    private LookAroundFilter       filterState ;
    
    public final void setRefreshInterval(int refreshInterval)
    {
        this.refreshInterval = refreshInterval * 60;
    }
    
    public final int getRefreshInterval()
    {
        return refreshInterval; 
    }
    
    private LookAroundManager()
    {
        refreshInterval = -1; 
        displayedUsers = new ArrayList<BBUserGeoInfo>();
        pendingUsers = new ArrayList<BBUserGeoInfo>();
        filters = null;
        pendingRequests = new ConcurrentHashMap<RequestId, GeoLocation>();
        // Registering here makes logout() clear both user lists.
        LogoutManager.getInstance().addListener(this);
        check();
        
        FileCacheManager.getInstance().scheduleListener(new LookAroundListener(this), 1000*10L);
        // A stored gender of 0 becomes 257 and 1 becomes 258; anything else, including the
        // missing-key default -1, becomes 259. saveFilters maps these back.
        int g = _getInt("gender", -1);
        switch (g)
        {
            case 0:
                g = 257;
            break;
            case 1:
                g = 258;
            break;
            default:
                g = 259;
        }
        // Stored ages outside 0..40 are read as 0 for the minimum and 2000 for the maximum, the
        // same clamping updateFilter uses.
        int am = _getInt("ageMin", 0);
        int ax = _getInt("ageMax", 2000);
        // A stored filter other than the default is kept with its request filter built, so the
        // view handing it back to updateFilter changes nothing and clears no results.
        if (!isDefaultFilter(g, isValidAge(am) ? am : 0, isValidAge(ax) ? ax : 2000))
        {
            filterState = new LookAroundFilter();
            filterState.gender = g;
            filterState.ageMin = isValidAge(am) ? am : 0;
            filterState.ageMax = isValidAge(ax) ? ax : 2000;
            saveFilters();
        }
    }
    
    public static LookAroundManager getInstance()
    {
        if (LookAroundManager.instance == null)
        {
            synchronized (LookAroundManager.class)
            {
                if (LookAroundManager.instance == null)
                {
                    LookAroundManager.instance = new LookAroundManager();
                }
            }
        }
        return LookAroundManager.instance;
    }
    
    @Override
    protected String _getPrefix()
    {
        return "LOOK_AROUND_PROFILE_NAME";
    }
    
    @Override
    public void logout()
    {
        clearResults();
    }
    
    public final synchronized void handleLocationResponse(final RequestId requestId, final List<MobileUserLocationResponse.MobileUserLocationInfo> resp, final ByteString iCursor)
    {
        // Responses that are empty or carry an untracked request id are dropped. An empty response
        // leaves its id in pendingRequests. A new search waits for a response being taken in.
        if (resp == null || resp.isEmpty() || !pendingRequests.containsKey(requestId))
        {
            return;
        }
        // The removed location is the centre for this page's distances. Because the id is no
        // longer tracked, a repeat of the same response is dropped.
        final GeoLocation location = this.pendingRequests.remove(requestId);
        
        this.session = new GeoDistance(location.longitude, location.latitude);
        for (final MobileUserLocationResponse.MobileUserLocationInfo item : resp)
        {
            final int userId = item.UserId;
            // filter out myself and black listed users.
            if (MyInfoManager.getInstance().isCurrentUser(userId) || BuddyCache.getInstance().isBlacklisted(userId))
            {
                continue;
            }
            final BBUserGeoInfo userInfo = new BBUserGeoInfo();
            // A user with no coordinates is placed at 0,0 and still gets a distance measured from
            // that point.
            if ((null == item.Latitude) || (null == item.Longitude))
            {
                userInfo.set(userId, 0.0F, 0.0F);
            }
            else
            {
                userInfo.set(userId, item.Latitude, item.Longitude);
            }
            this.session.updateDistance(userInfo);
            // The interval is subtracted from the send time; for example, requestTime 10,000 and
            // interval 600 give timestamp 9,400.
            if (null != item.TimeInterval)
            {

                userInfo.setTimeStamp(this.requestTime - item.TimeInterval.intValue());
            }
            this.pendingUsers.add(userInfo);
        }
        // Uses BBUserGeoInfo's own ordering, so held-back users from an earlier call are ordered
        // together with the new ones.
        Collections.sort(this.pendingUsers);
        final List<BBUserGeoInfo> iUserList = new ArrayList<BBUserGeoInfo>();
        // this.cursor still holds the request's cursor here. Follow-up pages and first pages under
        // 120 users go out whole. Otherwise users are taken in order until one at distance 5 or
        // more comes after at least 30 are taken, and the rest stay pending. For example, with 150
        // users whose 41st is the first at distance 5 or more, 40 go out and 110 stay.
        if (null != this.cursor || this.pendingUsers.size() < 120)
        {
            iUserList.addAll(this.pendingUsers);
            this.pendingUsers.clear();
        }
        else
        {
            // The loop iterates over a copy because each taken user is removed from pendingUsers
            // inside it.
            for (final BBUserGeoInfo info : new ArrayList<BBUserGeoInfo>(this.pendingUsers))
            {
                if (info.getDistance() >= 5 && iUserList.size() >= 30)
                {
                    break;
                }
                iUserList.add(info);
                this.pendingUsers.remove(info);
            }
        }
        
        // Only a fresh search whose response carries no next cursor clears the stored look-around
        // entries before this page is saved; other pages add to them.
        if ((iCursor == null) && (null == this.cursor))
        {
            UserDatabaseManager.getInstance().nonBuddyChatManager.clear();
        }
        // From here until the next requestLookAround, this.cursor holds the server's cursor.
        this.cursor = iCursor;
        final List<BBLookAroundInfo> iLookAroundList = new ArrayList<BBLookAroundInfo>(iUserList.size());
        for (final BBUserGeoInfo info : iUserList)
        {
            final BBLookAroundInfo lookAroundInfo = new BBLookAroundInfo(info.getUserId());
            iLookAroundList.add(lookAroundInfo);
        }
        // Full geo records and id-only entries go to two separate stores before the users are
        // appended to the paged list.
        UserDatabaseManager.getInstance().dailyCircleVersionManager.saveAll(iUserList);
        UserDatabaseManager.getInstance().nonBuddyChatManager.save(iLookAroundList);
        
        this.displayedUsers.addAll(iUserList);
    }
    
    
    /**
     * Empties the shown and held-back users but leaves the cursor, session and tracked requests.
     * It runs on logout, on a filter change and on a fresh search.
     */
    public final synchronized void clearResults()
    {
        this.displayedUsers.clear();
        this.pendingUsers.clear();
    }
    
    /**
     * Rebuilds filters from filterState and writes the prefs keys the constructor reads. Gender
     * 257 and 258 send 0 and 1. Gender 259 sends no gender and stores -1, and any other value
     * sends none and leaves the stored gender as it is. Ages are clamped with defaults 0 and 2000
     * and are sent only when either differs from its default; for example, ageMin 18 with ageMax
     * 2000 sends both. A positive relationship is sent but not stored.
     */
    private void saveFilters()
    {
        final Filters$Builder newFilterBuilder = new Filters$Builder();
        switch (this.filterState.gender)
        {
            case 257:
                newFilterBuilder.Gender(0);
                _setInt("gender", 0);
            break;
            case 258:
                newFilterBuilder.Gender(1);
                _setInt("gender", 1);
            break;
            case 259:
                _setInt("gender", -1);
            break;
            default:
            break;
        }

        int mXi = isValidAge(this.filterState.ageMax) ? this.filterState.ageMax : 2000;
        int miNi = isValidAge(this.filterState.ageMin) ? this.filterState.ageMin : 0;
        if (mXi != 2000 || miNi != 0)
        {
            newFilterBuilder.AgeMax(mXi);
            newFilterBuilder.AgeMin(miNi);
        }
        if (this.filterState.relationship > 0)
        {
            newFilterBuilder.RelationShip(this.filterState.relationship);
        }
        _setInt("ageMin", miNi);
        _setInt("ageMax", mXi);
        this.filters = newFilterBuilder.build();
    }
    
    /**
     * Accepts 0 through 40 inclusive.
     */
    public static boolean isValidAge(final int input)
    {
        return input >= 0 && input <= 40;
    }
    
    /**
     * The filter is default when gender is 259, the minimum is 0 or below, and the maximum is -1
     * or 2000. For example, (259, 0, 40) is not default, because 40 is an explicit maximum.
     */
    private static boolean isDefaultFilter(final int gender, final int ageMin, final int ageMax)
    {
        return gender == 259 && ageMin <= 0 && (ageMax == -1 || ageMax == 2000);
    }
    
    /**
     * Returns true only when the filter changed; in that case results have also been cleared. The
     * last branch clamps the arguments as they are stored before comparing, so an input like
     * ageMin 50 (stored as 0) matches a stored 0. It also always fires while filters
     * is still null.
     */
    public final boolean updateFilter(final int gender, final int ageMin, final int ageMax)
    {
        boolean updated = false;
        if (this.filterState == null)
        {
            // Coming from the default, any non-default request creates a new filter state.
            if (!isDefaultFilter(gender, ageMin, ageMax))
            {
                this.filterState = new LookAroundFilter();
                this.filterState.gender = gender;
                this.filterState.ageMin = (isValidAge(ageMin) ? ageMin : 0);
                this.filterState.ageMax = (isValidAge(ageMax) ? ageMax : 2000);
                saveFilters();
                clearResults();
                updated = true;
            }
        }
        else if (isDefaultFilter(gender, ageMin, ageMax))
        {
            // Returning to default drops both state and filters and writes the prefs values that
            // the constructor reads as no filter.
            this.filterState = null;
            this.filters = null;
            _setInt("ageMin", 0);
            _setInt("ageMax", 2000);
            _setInt("gender", -1);
            clearResults();
            updated = true;
        }
        else if (this.filters == null || (this.filterState == null || this.filterState.gender != gender || this.filterState.ageMin != (isValidAge(ageMin) ? ageMin : 0) || this.filterState.ageMax != (isValidAge(ageMax) ? ageMax : 2000)))
        {
            this.filterState.gender = gender;
            this.filterState.ageMin = (isValidAge(ageMin) ? ageMin : 0);
            this.filterState.ageMax = (isValidAge(ageMax) ? ageMax : 2000);
            saveFilters();
            clearResults();
            updated = true;
        }
        return updated;
    }
    
    /**
     * The three getters report the default values while filterState is null.
     */
    public final int getGender()
    {
        return (this.filterState == null) ? 259 : this.filterState.gender;
    }
    
    public final int getAgeMin()
    {
        return (this.filterState == null) ? 0 : this.filterState.ageMin;
    }
    
    public final int getAgeMax()
    {
        return (this.filterState == null) ? 2000 : this.filterState.ageMax;
    }
    
    public final synchronized RequestId requestLookAround(final GeoLocation location, final ByteString iCursor)
    {
        // A null cursor starts a new search: it clears results, and the answers of earlier
        // searches are taken no more, and asks for 120 users from index 0. A cursor continues from
        // its index with a limit of 1000.
        this.cursor = iCursor;
        if (this.cursor == null)
        {
            this.clearResults();
            this.pendingRequests.clear();
        }
        Logger.info("location=" + location.toString());
        final LookAroundCursor$Builder builder = new LookAroundCursor$Builder();
        if (iCursor == null)
        {
            builder.index(0);
            builder.Limit(120);
        }
        else
        {
            try
            {
                // Only the index is reused from the caller's cursor; any limit in it is replaced
                // by 1000.
                final LookAroundCursor oldCusor = AccountParser.wire.parseFrom(iCursor.toByteArray(), LookAroundCursor.class);
                builder.index(oldCusor.index);
                builder.Limit(1000);
            }
            catch (IOException e)
            {
                Logger.error(e);
            }
        }
        final ByteString requestCursor = ByteString.of(builder.build().toByteArray());
        // Recorded just before sending, so that handleLocationResponse can turn relative
        // TimeIntervals into timestamps.
        this.requestTime = TimeUtil.currentTimeSeconds();
        final RequestId requestId = new RequestId();
        // Tracked before the send, as the reply is handled on the worker loop and may come first;
        // only requests that were sent stay tracked. A failed send returns null.
        this.pendingRequests.put(requestId, location);
        final boolean sendSuccess = ProtocolRequests.getInstance().sendMobileFeatureAction(requestId, "look", location, requestCursor, this.filters);
        if (!sendSuccess)
        {
            this.pendingRequests.remove(requestId);
        }
        return sendSuccess ? requestId : null;
    }
    
    /**
     * Returns a copy of up to 30 users starting at start. For example, with 75 users, start 60
     * gives users 60 to 74 and start 75 gives null. Before any response, or with no users, it
     * returns an empty list, so null only means a start past the end of a non-empty list.
     */
    public final synchronized Collection<BBUserGeoInfo> getUserPage(final int start  )
    {
        if (null == this.session)
        {
            return new ArrayList<BBUserGeoInfo>();
        }
        final int size = this.displayedUsers.size();
        if (size > 0)
        {
            if (start >= size)
            {
                return null;
            }
            int end = start + 30;
            if (end > size)
            {
                end = size;
            }
            final List<BBUserGeoInfo> result = new ArrayList<BBUserGeoInfo>();
            result.addAll(this.displayedUsers.subList(start, end));
            return result;
        }
        return new ArrayList<BBUserGeoInfo>();
    }
}
