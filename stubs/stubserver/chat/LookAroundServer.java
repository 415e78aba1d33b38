/*
 * Stand-in look-around part of the stand-in chat server (not the real one).
 *   121 MobileFeatureAction
 *       "submit"  the user is at the latitude and longitude sent (kept with the time).
 *       "clear"   the user's location is forgotten.
 *       "look"    answered with 129 MobileUserLocationResponse (action "look", the request's id):
 *                 the other users whose location is known, nearest to the point sent first, each
 *                 with its place and the seconds since it was submitted; a FilterInfo gender
 *                 (0, 1) keeps only users of that gender. The Param is a LookAroundCursor: the
 *                 page starts at its index and holds at most its Limit users (120 without one);
 *                 when more are left, Cursor is the LookAroundCursor of the next page.
 *       "radar"   the user is at the place sent (as "submit"), and is answered as "look" but with
 *                 action "radar": the other users near it.
 *       "flip"    answered as "look" but with action "flip" and no cursor: the Param is a FlipParam,
 *                 its Count (when above 0) bounds the users and its DislikeUserIds are left out.
 *       "queryloc" (where is the device, by its address) answered with 144
 *                 QueryUserLocationResponse: with no table of addresses to places, the place the
 *                 user last submitted, or -1, -1 and no city when it never submitted one.
 *       "loc"     (where are these users) answered with 129 (action "loc", the request's id): each
 *                 user of the RequestLocationParam whose location is known in CryptoUser, its
 *                 coordinates as CoordinateCipher takes them, with the seconds since submitted.
 * Locations live with the users in memory.
 */
package stubserver.chat;

import Auth.Buddy.C2S.FlipParam;
import Auth.Buddy.C2S.LookAroundCursor;
import Auth.Buddy.C2S.LookAroundCursor$Builder;
import Auth.Buddy.C2S.MobileFeatureAction;
import Auth.Buddy.C2S.RequestLocationParam;
import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse$Builder;
import Auth.Buddy.S2C.QueryUserLocationResponse$Builder;
import Auth.Buddy.S2C.QueryUserLocationResponse$UserLocationResponse$Builder;

import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.config2.Keys;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LookAroundServer {
    static final int COMMAND = 121;
    static final int RESPONSE = 129;
    static final int IP_LOCATION = 144;

    private final ChatServer server;
    private final Wire wire = new Wire();
    /** the submitted place of each user: latitude, longitude, time (seconds) */
    private final Map<Integer, float[]> places = new HashMap<Integer, float[]>();

    LookAroundServer(ChatServer server) {
        this.server = server;
    }

    void handle(ChatServer.Session session, byte[] body) throws IOException {
        MobileFeatureAction action = wire.parseFrom(body, MobileFeatureAction.class);
        int self = session.user.userId;
        if ("submit".equals(action.Action) && action.Latitude != null && action.Longitude != null) {
            synchronized (this) {
                places.put(self, new float[] {action.Latitude, action.Longitude, ChatServer.now()});
            }
        } else if ("clear".equals(action.Action)) {
            synchronized (this) {
                places.remove(self);
            }
        } else if (("look".equals(action.Action) || "flip".equals(action.Action)) && action.Latitude != null && action.Longitude != null) {
            look(session, action);
        } else if ("radar".equals(action.Action) && action.Latitude != null && action.Longitude != null) {
            synchronized (this) {
                places.put(self, new float[] {action.Latitude, action.Longitude, ChatServer.now()});
            }
            look(session, action);
        } else if ("loc".equals(action.Action) && action.Param != null) {
            List<MobileUserLocationResponse.MobileUserLocationCryptoInfo> found = new ArrayList<MobileUserLocationResponse.MobileUserLocationCryptoInfo>();
            int now = ChatServer.now();
            synchronized (this) {
                for (Integer userId : wire.parseFrom(action.Param.toByteArray(), RequestLocationParam.class).UserIds) {
                    float[] place = places.get(userId);
                    if (place != null) {
                        found.add(new MobileUserLocationResponse.MobileUserLocationCryptoInfo.Builder().UserId(userId)
                                .Latitude(Math.round(place[0] * 1e6) ^ Keys.LOCATION_KEY).Longitude(Math.round(place[1] * 1e6) ^ Keys.LOCATION_KEY)
                                .TimeInterval(now - (int) place[2]).build());
                    }
                }
            }
            session.send(RESPONSE, new MobileUserLocationResponse$Builder().RequestId(action.RequestId).Action("loc").CryptoUser(found).build());
        } else if ("queryloc".equals(action.Action)) {
            float[] place;
            synchronized (this) {
                place = places.get(self);
            }
            session.send(IP_LOCATION, new QueryUserLocationResponse$Builder().RequestId(action.RequestId)
                    .loc(new QueryUserLocationResponse$UserLocationResponse$Builder()
                            .latitude(place == null ? -1.0 : place[0]).longitude(place == null ? -1.0 : place[1]).build())
                    .build());
        }
    }

    private void look(ChatServer.Session session, MobileFeatureAction action) throws IOException {
        int index = 0;
        int limit = 120;
        boolean flip = "flip".equals(action.Action);
        List<Integer> disliked = Collections.emptyList();
        if (flip && action.Param != null) {
            FlipParam param = wire.parseFrom(action.Param.toByteArray(), FlipParam.class);
            limit = param.Count == null || param.Count <= 0 ? limit : param.Count;
            disliked = param.DislikeUserIds == null ? disliked : param.DislikeUserIds;
        } else if (action.Param != null && action.Param.size() > 0) {
            LookAroundCursor cursor = wire.parseFrom(action.Param.toByteArray(), LookAroundCursor.class);
            index = cursor.index == null ? 0 : cursor.index;
            limit = cursor.Limit == null ? limit : cursor.Limit;
        }
        Integer gender = action.FilterInfo == null ? null : action.FilterInfo.Gender;
        final float lat = action.Latitude;
        final float lng = action.Longitude;
        List<Map.Entry<Integer, float[]>> found = new ArrayList<Map.Entry<Integer, float[]>>();
        synchronized (this) {
            for (Map.Entry<Integer, float[]> entry : places.entrySet()) {
                ChatServer.User user = server.userById(entry.getKey());
                if (entry.getKey() != session.user.userId && user != null && (gender == null || user.gender == gender)
                        && !disliked.contains(entry.getKey())) {
                    found.add(new HashMap.SimpleEntry<Integer, float[]>(entry.getKey(), entry.getValue().clone()));
                }
            }
        }
        Collections.sort(found, new Comparator<Map.Entry<Integer, float[]>>() {
            @Override
            public int compare(Map.Entry<Integer, float[]> a, Map.Entry<Integer, float[]> b) {
                return Double.compare(distance(lat, lng, a.getValue()), distance(lat, lng, b.getValue()));
            }
        });
        List<MobileUserLocationResponse.MobileUserLocationInfo> page = new ArrayList<MobileUserLocationResponse.MobileUserLocationInfo>();
        int now = ChatServer.now();
        for (int i = index; i < found.size() && i < index + limit; i++) {
            float[] place = found.get(i).getValue();
            page.add(new MobileUserLocationResponse.MobileUserLocationInfo.Builder().UserId(found.get(i).getKey())
                    .Latitude(place[0]).Longitude(place[1]).TimeInterval(now - (int) place[2]).build());
        }
        MobileUserLocationResponse$Builder response = new MobileUserLocationResponse$Builder()
                .RequestId(action.RequestId).Action(action.Action).User(page);
        if (!flip && index + limit < found.size()) {
            response.Cursor(ByteString.of(new LookAroundCursor$Builder().index(index + limit).Limit(limit).build().toByteArray()));
        }
        session.send(RESPONSE, response.build());
    }

    /** the squared distance in degrees, enough to order places near each other */
    static double distance(float lat, float lng, float[] place) {
        double dLat = place[0] - lat;
        double dLng = (place[1] - lng) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLng * dLng;
    }
}
