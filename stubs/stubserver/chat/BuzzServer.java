/*
 * Stand-in Buzz (social feed) part of the stand-in chat server (not the real one). The client
 * sends its Buzz requests on two channel commands, the sub command in the first body byte, then a
 * Wire message of com.sellevel.dailylife; each answer goes back under the same channel with its
 * sub command. Posts, comments and circles live in memory and every answer is computed from what
 * was received:
 *   161 (posts around a place)  25 RequestBuzzNeighbours -> 13 BuzzNeighboursResponse: the
 *       public posts within 100 km of the place and the time window, newest first, from the
 *       cursor position on.
 *   164 (daily life)  1 post (the server gives the id and time; a post sent again under its
 *       request id gets the same), 2 delete one's post, 3 a page of post ids (user 0: one's own
 *       and one's friends' posts; else that user's) with the cursor after it, 4 posts by id
 *       (those gone or not visible come back as deleted), 5 comment or rate (one rating per user
 *       and post, replaced), 6 delete a comment (its writer or the post's author), 7 a post's
 *       comments, 9/10/11 create, list and update circles. A comment
 *       is pushed (8) to the post's author and to the post's other commenters.
 *   147 ReportInfo (of a post, or of a user with the chat's transcript): kept, answered with 10
 *       RequestAckInfo.
 * Who may see a post: its author; everyone for share mode 3; the members of its circles for 2.
 * Friends are the users' buddies (BuddyServer).
 */
package stubserver.chat;

import Auth.S2C.RequestAckInfo$Builder;
import Synetia.ReportInfo;

import com.sellevel.dailylife.BuzzLocationInfo;
import com.sellevel.dailylife.BuzzLocationInfo$Builder;
import com.sellevel.dailylife.BuzzNeighboursResponse$Builder;
import com.sellevel.dailylife.CircleInfo;
import com.sellevel.dailylife.CircleInfo$Builder;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.Cursor$Builder;
import com.sellevel.dailylife.DailyComment;
import com.sellevel.dailylife.DailyComment$Builder;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.NotifyComment$Builder;
import com.sellevel.dailylife.RequestBuzzNeighbours;
import com.sellevel.dailylife.RequestCircleList;
import com.sellevel.dailylife.RequestCommentList;
import com.sellevel.dailylife.RequestCreateCircle;
import com.sellevel.dailylife.RequestDeleteComment;
import com.sellevel.dailylife.RequestDeleteItem;
import com.sellevel.dailylife.RequestIdList;
import com.sellevel.dailylife.RequestItemList;
import com.sellevel.dailylife.RequestPostComment;
import com.sellevel.dailylife.RequestPostItem;
import com.sellevel.dailylife.RequestUpdateCircle;
import com.sellevel.dailylife.ResponseCircleList$Builder;
import com.sellevel.dailylife.ResponseCommentList$Builder;
import com.sellevel.dailylife.ResponseIdList$Builder;
import com.sellevel.dailylife.ResponseItemList$Builder;
import com.sellevel.dailylife.ResponseResult$Builder;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BuzzServer {
    static final int NEARBY_CHANNEL = 161;
    static final int DAILY_CHANNEL = 164;
    static final int REPORT = 147;
    private static final double NEARBY_KM = 100;

    private final Wire wire = new Wire();
    private final ChatServer server;
    private final Map<Long, Post> posts = new LinkedHashMap<Long, Post>();
    private final Map<Integer, Map<Integer, Circle>> circles = new HashMap<Integer, Map<Integer, Circle>>();
    private final Map<Integer, Integer> circleVersions = new HashMap<Integer, Integer>();
    final List<ReportInfo> reports = new ArrayList<ReportInfo>();
    private long nextId = 1000;
    /** The post made for each request id: a post sent again before its answer came is not made twice. */
    private final Map<ByteString, Long> postsByRequest = new HashMap<ByteString, Long>();

    static final class Post {
        DailyItem item;
        int commentVersion;
        final Map<Long, DailyComment> comments = new LinkedHashMap<Long, DailyComment>();
    }

    static final class Circle {
        String name;
        List<Integer> members;
    }

    BuzzServer(ChatServer server) {
        this.server = server;
    }

    void report(ChatServer.Session session, byte[] body) throws IOException {
        ReportInfo report = wire.parseFrom(body, ReportInfo.class);
        synchronized (this) {
            reports.add(report);
        }
        session.send(10, new RequestAckInfo$Builder().requestid(report.RequestId).build());
    }

    void handle(ChatServer.Session session, int channel, byte[] body) throws IOException {
        int command = body[0] & 0xFF;
        byte[] msg = Arrays.copyOfRange(body, 1, body.length);
        int me = session.user.userId;
        Message answer;
        List<Object[]> pushes = new ArrayList<Object[]>();
        synchronized (this) {
            answer = channel == NEARBY_CHANNEL ? nearby(command, msg, me) : daily(command, msg, me, pushes);
        }
        if (answer == null) {
            System.out.println("chat stub: buzz command " + channel + "/" + command + " not handled");
            return;
        }
        session.send(channel, frame(channel == NEARBY_CHANNEL ? 13 : command, answer));
        for (Object[] push : pushes) {
            server.deliver((Integer) push[0], DAILY_CHANNEL, (byte[]) push[1]);
        }
    }

    private static byte[] frame(int command, Message message) {
        byte[] data = message.toByteArray();
        byte[] frame = new byte[data.length + 1];
        frame[0] = (byte) command;
        System.arraycopy(data, 0, frame, 1, data.length);
        return frame;
    }

    private Message nearby(int command, byte[] msg, int me) throws IOException {
        if (command != 25) {
            return null;
        }
        RequestBuzzNeighbours req = wire.parseFrom(msg, RequestBuzzNeighbours.class);
        int since = ChatServer.now() - (req.valid_time_interval == null ? 259200 : req.valid_time_interval);
        List<Post> found = new ArrayList<Post>();
        for (Post post : newestFirst()) {
            DailyItem item = post.item;
            if (item.share_mode == 3 && item.timestamp >= since
                    && distanceKm(req.latitude, req.longitude, item.latitude, item.longitude) <= NEARBY_KM) {
                found.add(post);
            }
        }
        int from = req.cursor_pos == null ? 0 : Math.min(req.cursor_pos, found.size());
        List<BuzzLocationInfo> infos = new ArrayList<BuzzLocationInfo>();
        for (Post post : found.subList(from, found.size())) {
            infos.add(new BuzzLocationInfo$Builder().neighbours_buzz_id(post.item.item_id)
                    .neighbours_latitude((float) (double) post.item.latitude)
                    .neighbours_longitude((float) (double) post.item.longitude)
                    .neighbours_timestamp(post.item.timestamp).club_id(0L).build());
        }
        return new BuzzNeighboursResponse$Builder().error_no(0).error_msg("").request_id(req.request_id)
                .neighbours_buzz_infos(infos).build();
    }

    private Message daily(int command, byte[] msg, int me, List<Object[]> pushes) throws IOException {
        switch (command) {
            case 1: {
                RequestPostItem req = wire.parseFrom(msg, RequestPostItem.class);
                Long made = postsByRequest.get(req.request_id);
                if (made != null) {
                    return result(req.request_id, 0, made, posts.get(made).item.timestamp);
                }
                Post post = new Post();
                long id = nextId++;
                int now = ChatServer.now();
                post.item = new DailyItem$Builder(req.item).item_id(id).user_id(me).timestamp(now).comment_version(0).build();
                posts.put(id, post);
                postsByRequest.put(req.request_id, id);
                return result(req.request_id, 0, id, now);
            }
            case 2: {
                RequestDeleteItem req = wire.parseFrom(msg, RequestDeleteItem.class);
                Post post = posts.get(req.item_id);
                if (post == null || post.item.user_id != me) {
                    return result(req.request_id, 1, req.item_id, ChatServer.now());
                }
                posts.remove(req.item_id);
                return result(req.request_id, 0, req.item_id, ChatServer.now());
            }
            case 3: {
                RequestIdList req = wire.parseFrom(msg, RequestIdList.class);
                int userId = req.user_id == null ? 0 : req.user_id;
                long before = req.cursor == null || req.cursor.item_id == null ? Long.MAX_VALUE : req.cursor.item_id;
                int count = req.count == null || req.count <= 0 ? 20 : req.count;
                List<Long> ids = new ArrayList<Long>();
                Cursor cursor = null;
                for (Post post : newestFirst()) {
                    DailyItem item = post.item;
                    boolean wanted = userId == 0 ? item.user_id == me || server.buddies.areBuddies(me, item.user_id) : item.user_id == userId;
                    if (wanted && item.item_id < before && canSee(me, item)) {
                        if (ids.size() == count) {
                            Post last = posts.get(ids.get(ids.size() - 1));
                            cursor = new Cursor$Builder().item_id(last.item.item_id).timestamp(last.item.timestamp).build();
                            break;
                        }
                        ids.add(item.item_id);
                    }
                }
                return new ResponseIdList$Builder().request_id(req.request_id).error_no(0).user_id(userId).item_ids(ids)
                        .cursor(cursor).build();
            }
            case 4: {
                RequestItemList req = wire.parseFrom(msg, RequestItemList.class);
                List<DailyItem> items = new ArrayList<DailyItem>();
                List<Long> gone = new ArrayList<Long>();
                for (Long id : req.item_ids) {
                    Post post = posts.get(id);
                    if (post != null && canSee(me, post.item)) {
                        items.add(new DailyItem$Builder(post.item).comment_version(post.commentVersion).build());
                    } else {
                        gone.add(id);
                    }
                }
                return new ResponseItemList$Builder().request_id(req.request_id).error_no(0).items(items).deleted_ids(gone).build();
            }
            case 5: {
                RequestPostComment req = wire.parseFrom(msg, RequestPostComment.class);
                Post post = posts.get(req.comment.item_id);
                int now = ChatServer.now();
                if (post == null || !canSee(me, post.item)) {
                    return result(req.request_id, 1, 0, now);
                }
                long id = 0;
                if ("like".equals(req.comment.action)) {
                    for (DailyComment old : post.comments.values()) {
                        if ("like".equals(old.action) && old.user_id == me) {
                            id = old.comment_id;
                        }
                    }
                }
                if (id == 0) {
                    id = nextId++;
                }
                DailyComment comment = new DailyComment$Builder(req.comment).comment_id(id).user_id(me).timestamp(now).build();
                post.comments.put(id, comment);
                post.commentVersion++;
                Set<Integer> told = new LinkedHashSet<Integer>();
                told.add(post.item.user_id);
                for (DailyComment other : post.comments.values()) {
                    told.add(other.user_id);
                }
                told.remove(me);
                byte[] push = frame(8, new NotifyComment$Builder().comment(comment).item_user_id(post.item.user_id).build());
                for (Integer userId : told) {
                    pushes.add(new Object[] {userId, push});
                }
                return result(req.request_id, 0, id, now);
            }
            case 6: {
                RequestDeleteComment req = wire.parseFrom(msg, RequestDeleteComment.class);
                Post post = posts.get(req.item_id);
                DailyComment comment = post == null ? null : post.comments.get(req.comment_id);
                if (comment == null || (comment.user_id != me && post.item.user_id != me)) {
                    return result(req.request_id, 1, req.comment_id, ChatServer.now());
                }
                post.comments.remove(req.comment_id);
                post.commentVersion++;
                return result(req.request_id, 0, req.comment_id, ChatServer.now());
            }
            case 7: {
                RequestCommentList req = wire.parseFrom(msg, RequestCommentList.class);
                Post post = posts.get(req.item_id);
                if (post == null || !canSee(me, post.item)) {
                    return new ResponseCommentList$Builder().request_id(req.request_id).error_no(1).item_id(req.item_id).build();
                }
                return new ResponseCommentList$Builder().request_id(req.request_id).error_no(0).item_id(req.item_id)
                        .version(post.commentVersion).comments(new ArrayList<DailyComment>(post.comments.values())).build();
            }
            case 9: {
                RequestCreateCircle req = wire.parseFrom(msg, RequestCreateCircle.class);
                Circle circle = new Circle();
                circle.name = req.name;
                circle.members = new ArrayList<Integer>(req.user_ids);
                int id = (int) nextId++;
                circlesOf(me).put(id, circle);
                circleVersions.put(me, circleVersion(me) + 1);
                return result(req.request_id, 0, id, ChatServer.now());
            }
            case 10: {
                RequestCircleList req = wire.parseFrom(msg, RequestCircleList.class);
                List<CircleInfo> infos = new ArrayList<CircleInfo>();
                for (Map.Entry<Integer, Circle> entry : circlesOf(me).entrySet()) {
                    infos.add(new CircleInfo$Builder().circle_id(entry.getKey()).name(entry.getValue().name)
                            .user_ids(entry.getValue().members).build());
                }
                return new ResponseCircleList$Builder().request_id(req.request_id).error_no(0).version(circleVersion(me))
                        .circles(infos).build();
            }
            case 11: {
                RequestUpdateCircle req = wire.parseFrom(msg, RequestUpdateCircle.class);
                Circle circle = circlesOf(me).get(req.circle.circle_id);
                if (circle == null) {
                    return result(req.request_id, 1, req.circle.circle_id, ChatServer.now());
                }
                circle.name = req.circle.name;
                circle.members = new ArrayList<Integer>(req.circle.user_ids);
                circleVersions.put(me, circleVersion(me) + 1);
                return result(req.request_id, 0, req.circle.circle_id, ChatServer.now());
            }
            default:
                return null;
        }
    }

    private static Message result(ByteString requestId, int errorNo, long id, int timestamp) {
        return new ResponseResult$Builder().request_id(requestId).error_no(errorNo).id(id).timestamp(timestamp).build();
    }

    private List<Post> newestFirst() {
        List<Post> list = new ArrayList<Post>(posts.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private Map<Integer, Circle> circlesOf(int userId) {
        Map<Integer, Circle> map = circles.get(userId);
        if (map == null) {
            map = new LinkedHashMap<Integer, Circle>();
            circles.put(userId, map);
        }
        return map;
    }

    private int circleVersion(int userId) {
        Integer version = circleVersions.get(userId);
        return version == null ? 0 : version;
    }

    private boolean canSee(int viewer, DailyItem item) {
        if (item.user_id == viewer || item.share_mode == 3) {
            return true;
        }
        if (item.share_mode == 2) {
            Map<Integer, Circle> authorCircles = circlesOf(item.user_id);
            for (Integer circleId : item.circle_ids) {
                Circle circle = authorCircles.get(circleId);
                if (circle != null && circle.members.contains(viewer)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
