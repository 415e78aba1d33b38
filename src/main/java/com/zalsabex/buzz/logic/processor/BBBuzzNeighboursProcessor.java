/*
 * Handles the nearby-posts response by recording each returned post, sorting the posts, storing
 * their ids in NearbyBuzzList and telling network-bus listeners what comes next. Posts that are
 * missing or incomplete in the database become stubs with a position and timestamp, and those
 * among the first 20 entries are split by club id into two fetch lists. Stubs are saved and the
 * fetch lists posted only when one of the lists is non-empty; otherwise the request id is posted.
 * An empty response clears the stored ids only on page 0.
 */
package com.zalsabex.buzz.logic.processor;

import android.location.Location;

import com.zalsabex.buzz.beetalkapi.ApiManager;
import com.zalsabex.buzz.beetalkapi.ILoggingAPI;
import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.list.IdListEvent;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.ProfileUtils;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.BuzzLocationInfo;
import com.sellevel.dailylife.BuzzNeighboursResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Receives nearby post ids from the server.
 */
public class BBBuzzNeighboursProcessor extends AbstractTCPProcessor {

    public static String CMD_TAG = "BUZZ_NEIGHBOURS";

    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    @Override
    public void processLogic(byte[] data, int start, int end) throws IOException {
        Wire wire = new Wire();
        BuzzNeighboursResponse msg = wire.parseFrom(data, start, end, BuzzNeighboursResponse.class);

        if (msg.error_no != 0) {
            // A non-zero error number only logs the server message; no ids change and no event is
            // posted for this request.
            mLogger.exception(msg.error_msg.toString());

        } else if (msg.neighbours_buzz_infos == null) {
            // no post in this area
            // update buzz list to empty and broadcast msg to UI thread

            ArrayList<Long> list = NearbyBuzzList.getInstance().getPageNumber() == 0 ? new ArrayList<Long>() : null; //new search, set to empty

            if (list != null) {
                NearbyBuzzList.getInstance().setNearbyBuzzList(list);
            }

            EventBus2.getInstance(EventBusType.NETWORK_BUS).post("NEIGHOURS_BUZZ_ITEMS",
                    new Event2(new RequestId(msg.request_id.toByteArray())));

        } else {
            // get the list
            List<BuzzLocationInfo> infoList = msg.neighbours_buzz_infos;
            List<BBDailyLifeItemInfo> unsavedInfoList = new ArrayList<BBDailyLifeItemInfo>();
            List<BBDailyLifeItemInfo> neighborBuzzList = new ArrayList<BBDailyLifeItemInfo>();
            ArrayList<Long> babBuzzList = new ArrayList<Long>();
            List<Long> clubBuzzList = new ArrayList<Long>();
            List<Long> publicClubList = new ArrayList<Long>();

            // Counts every response entry, including entries already complete in the database, so
            // the 20-entry fetch limit applies to positions in the response, not to the number of
            // stubs.
            int i = 0;
            for (BuzzLocationInfo info : infoList) {
                // A stored post counts as known only when it is also complete; a missing or
                // incomplete one is replaced by a fresh stub built from the response.
                BBDailyLifeItemInfo dbInfo = UserDatabaseManager.getConfigManager().getItem(info.neighbours_buzz_id);
                if (dbInfo == null || !dbInfo.isComplete()) {
                    BBDailyLifeItemInfo item = new BBDailyLifeItemInfo(info.neighbours_buzz_id.longValue(),
                            info.neighbours_latitude.floatValue(), info.neighbours_longitude.floatValue());
                    item.setTimeStamp(info.neighbours_timestamp);
                    item.setCompleteFlag(false);
                    item.setFromFriends(false);
                    unsavedInfoList.add(item);
                    // Example: with 30 entries where entries 5 and 25 are unknown, both get stubs,
                    // but only entry 5 is queued for fetching.
                    if (i < 20) {
                        // only fetch the first 20 ids
                        if (info.club_id != null && info.club_id > 0) {
                            // A positive club id sends the id to publicClubList and anything else
                            // to clubBuzzList; the two lists are posted under different event
                            // names.
                            publicClubList.add(Long.valueOf(info.neighbours_buzz_id));
                        } else {
                            clubBuzzList.add(Long.valueOf(info.neighbours_buzz_id));
                        }
                    }
                } else {
                    // item exist in db already
                    if (dbInfo.isFromClub()) {
                        // need to update geo info in the club buzz from sever
                        dbInfo.setLatitude(info.neighbours_latitude.floatValue());
                        // Only club posts take their position from the server; other complete
                        // posts keep their saved coordinates. The change is made on the loaded
                        // object and not saved here, but sorting uses it.
                        dbInfo.setLongitude(info.neighbours_longitude.floatValue());
                    }

                }
                // For an unknown post the stub just added is the last element of unsavedInfoList,
                // so each response entry adds exactly one item to the list being sorted.
                neighborBuzzList.add(dbInfo != null && dbInfo.isComplete() ? dbInfo : unsavedInfoList.get(unsavedInfoList.size() - 1));
                i++;
            }

            Collections.sort(neighborBuzzList, new HostDistanceCompare());

            for (BBDailyLifeItemInfo info: neighborBuzzList) {
                babBuzzList.add(info.getItemId());
            }

            // Set buzz list - no matter how many there are
            NearbyBuzzList.getInstance().setNearbyBuzzList(babBuzzList);

            // Stubs are saved only when something is queued for fetching; if every unknown post
            // lies beyond the first 20 entries, its stub exists only as an id in the list and is
            // not saved.
            if ((clubBuzzList.size() > 0) || (publicClubList.size() > 0)) {
                for (BBDailyLifeItemInfo info : unsavedInfoList) {
                    UserDatabaseManager.getConfigManager().saveItem(info);
                }

                if (clubBuzzList.size() > 0) {
                    IdListEvent event = new IdListEvent(clubBuzzList);
                    EventBus2.getInstance(EventBusType.NETWORK_BUS).post("NEIGHOURS_BUZZ_LIST", event);
                }
                if (publicClubList.size() > 0) {
                    IdListEvent event = new IdListEvent(publicClubList);
                    EventBus2.getInstance(EventBusType.NETWORK_BUS).post("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", event);
                }

            } else {
                EventBus2.getInstance(EventBusType.NETWORK_BUS).post("NEIGHOURS_BUZZ_ITEMS",
                        new Event2(new RequestId(msg.request_id.toByteArray())));
            }
        }
    }

    @Override
    public int getCommand() {
        return 13;
    }

    /**
     * Puts posts with state 1 first, newest timestamp first among them. The rest are ordered by
     * distance from the last known location, nearest first, or by item id, highest first, when
     * there is no location.
     */
    class HostDistanceCompare implements Comparator<BBDailyLifeItemInfo> {

        @Override
        public int compare(BBDailyLifeItemInfo lhs, BBDailyLifeItemInfo rhs) {


            int ret = 0;
            long timeItem;
            boolean hasLocation = false;

            Location location = LocationService.getInstance().getLastLocation();
            if (location != null) {
                hasLocation = true;
            }

            // item state 1 marks a post that is still pending
            if (lhs.getItemState() == 1) {
                if (rhs.getItemState() == 1) {
                    // Example: timestamps lhs 100 and rhs 150 give 50, which is positive, so lhs
                    // sorts after rhs and newer items come first.
                    timeItem = rhs.getTimeStamp() - lhs.getTimeStamp();
                    ret = (int) timeItem;
                } else {
                    // lhs pending send, while rhs not, so first item get priority
                    ret = -1;
                }
            } else {
                if (rhs.getItemState() == 1) {
                    // rhs pending send, while lhs not, so second item get priority
                    ret = 1;
                } else {
                    if (hasLocation) {
                        double dis1, dis2;
                        double ans;

                        dis1 = ProfileUtils.distanceKm(location.getLatitude(), location.getLongitude(),
                                lhs.getLatitude(), lhs.getLongitude());
                        dis2 = ProfileUtils.distanceKm(location.getLatitude(), location.getLongitude(),
                                rhs.getLatitude(), rhs.getLongitude());
                        ans = dis1 - dis2;
                        ret = ans > 0 ? 1 : ans < 0 ? -1 : 0;

                    } else {
                        // without the user's location, order by item id
                        timeItem = rhs.getItemId() - lhs.getItemId();
                        // Example: lhs id 5 and rhs id 9 give 4, so ret is 1 and lhs sorts after
                        // rhs, placing higher ids first.
                        ret = timeItem > 0 ? 1 : timeItem < 0 ? -1 : 0;
                    }
                }
            }


            return ret;
        }
        
    }
}
