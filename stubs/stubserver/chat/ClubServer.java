/*
 * Stand-in club chat part of the stand-in chat server (not the real one). The client sends its
 * club requests on channel command 162, the sub-command in the first body byte, then a Wire
 * message; answers go back the same way. Clubs and their members are set up with addClub (the
 * tree holds no club creation request; the first member is the owner) and their titles with
 * setTitles; clubs, members and messages live in memory and every answer is computed from what
 * was received. The club requests but 4, 32 and 33 are an InviteMember naming the club in
 * DiscussionId and the users concerned in Members:
 *   1  the user's clubs: answered with 162/1 ClubList, the profile of each club he is a member of
 *   3  the club's profile: answered with 162/3 ClubInfo (its member count and place name too)
 *   9  clubs around a place (a ClubFind, not an InviteMember): answered with 162/9 ClubList, the
 *      clubs given a place (setPlace) whose name holds the keyword, the nearest first, the page
 *      (from 1) of count clubs asked for; every club takes new members, so the recruiting count
 *      is the number of clubs found there
 *   48 hide or show the user's clubs (a HideClub, not an InviteMember): the flag is kept as the
 *      user's setting "hide_club" and the HideClub is answered under 48 with result 0, or 1 when
 *      it names another user
 *   26 the club's members: answered with 162/26 ClubMemberList (title level 1 unless set)
 *   44 the club's titles: answered with 162/44 ClubTitleList
 *   11 join, 5 quit: the sender joins or leaves; 25 add, 27 remove (an admin or the owner; the
 *      owner is not removed); 24 the admins (the owner): the members listed are the admins. Each
 *      change is told with an InviteMember under the same sub command (the users it concerns; for
 *      24 all the admins) to every member before and after it; a request changing nothing, or not
 *      allowed, is dropped.
 *   4  a club message (com.sellevel.discussion.C2S.ChatInfo, the club id in DiscussionId): acked
 *      with 162/10 ChatInfoAck to its sender (members only), sent as 162/8 S2C ChatInfo to every
 *      other member online, kept for each member offline
 *   32 message bodies (RequestMessage): answered with command 55, the kept messages asked for are
 *      then taken   33 the id list was taken: the ids kept are listed no more
 * A member logging in gets the ids of the club messages kept for it (command 53, obj_type 2),
 * then the end of the club ids (54, server 2).
 */
package stubserver.chat;

import Auth.S2C.MessageEnd$Builder;

import RalriZo.IdInfo;
import RalriZo.IdInfo$Builder;
import RalriZo.Message$Builder;
import RalriZo.MessageIdList$Builder;
import RalriZo.ObjMessageIdList;
import RalriZo.ObjMessageIdList$Builder;
import RalriZo.RequestMessage;
import RalriZo.ResponseMessage$Builder;
import RalriZo.ResponseMessageIdList$Builder;

import com.sellevel.discussion.C2S.ChatInfo;
import com.sellevel.discussion.C2S.InviteMember;
import com.sellevel.discussion.C2S.InviteMember$Builder;
import com.sellevel.discussion.S2C.ChatInfo$Builder;
import com.sellevel.discussion.S2C.ChatInfoAck$Builder;

import com.squareup.wire.ByteString;
import com.zalsabex.club.protocol.ClubFind;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.ClubList;
import com.zalsabex.club.protocol.ClubList$Builder;
import com.zalsabex.club.protocol.HideClub;
import com.zalsabex.club.protocol.HideClub$Builder;
import com.zalsabex.club.protocol.ClubMember;
import com.zalsabex.club.protocol.ClubMember$Builder;
import com.zalsabex.club.protocol.ClubMemberList$Builder;
import com.zalsabex.club.protocol.ClubTitleList$Builder;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClubServer {
    static final int CHANNEL = 162;

    private final ChatServer server;
    private final Wire wire = new Wire();
    /** a club: its profile and members */
    private static final class Club {
        final long id;
        final int owner;
        final List<String> titles = new ArrayList<String>();
        /** add times by member, in joining order */
        final Map<Integer, Integer> members = new LinkedHashMap<Integer, Integer>();
        final List<Integer> admins = new ArrayList<Integer>();
        /** its place (latitude, longitude) and the place's name, once set */
        double[] place;
        String location;

        Club(long id, int owner) {
            this.id = id;
            this.owner = owner;
        }

        boolean canManage(int userId) {
            return userId == owner || admins.contains(userId);
        }
    }

    private final Map<Long, Club> clubs = new HashMap<Long, Club>();
    /** club messages kept for each user until fetched */
    private final Map<Integer, List<DiscussionServer.Kept>> kept = new HashMap<Integer, List<DiscussionServer.Kept>>();
    private long nextClubId = 1;
    private long nextMessageId = 900000001L;

    ClubServer(ChatServer server) {
        this.server = server;
    }

    /** Sets up a club with the given members; returns its id. */
    synchronized long addClub(Integer... members) {
        long id = nextClubId++;
        Club club = new Club(id, members[0]);
        for (Integer member : members) {
            club.members.put(member, ChatServer.now());
        }
        clubs.put(id, club);
        return id;
    }

    /** The club's members get titles, shown from now (level 1 the first). */
    synchronized void setTitles(long clubId, String... titles) {
        Club club = clubs.get(clubId);
        club.titles.clear();
        club.titles.addAll(Arrays.asList(titles));
    }

    /** The club is at the place, named as given. */
    synchronized void setPlace(long clubId, double latitude, double longitude, String location) {
        Club club = clubs.get(clubId);
        club.place = new double[] {latitude, longitude};
        club.location = location;
    }

    private ClubInfo info(Club club) {
        return new ClubInfo$Builder().club_id(club.id).name("Club " + club.id).icon(0L).owner_id(club.owner)
                .show_title(!club.titles.isEmpty()).member_count(club.members.size()).location(club.location).build();
    }

    private List<DiscussionServer.Kept> keptFor(int userId) {
        List<DiscussionServer.Kept> list = kept.get(userId);
        if (list == null) {
            list = new ArrayList<DiscussionServer.Kept>();
            kept.put(userId, list);
        }
        return list;
    }

    void handle(ChatServer.Session session, byte[] body) throws IOException {
        int sub = body[0] & 0xFF;
        byte[] msg = Arrays.copyOfRange(body, 1, body.length);
        int me = session.user.userId;
        List<Object[]> out = new ArrayList<Object[]>();
        synchronized (this) {
            switch (sub) {
                case 4: {
                    ChatInfo chat = wire.parseFrom(msg, ChatInfo.class);
                    Club club = clubs.get(chat.DiscussionId);
                    if (club == null || !club.members.containsKey(me)) {
                        break;
                    }
                    List<Integer> members = new ArrayList<Integer>(club.members.keySet());
                    long messageId = nextMessageId++;
                    out.add(new Object[] {me, CHANNEL, frame(10, new ChatInfoAck$Builder().MsgId(chat.MsgId).build())});
                    byte[] content = frame(8, new ChatInfo$Builder().DiscussionId(chat.DiscussionId).MsgId(messageId)
                            .UserId(me).type(chat.type).Content(chat.Content).Options(chat.Options)
                            .TimeStamp(ChatServer.now()).build());
                    for (Integer member : members) {
                        if (member == me) {
                            continue;
                        }
                        if (server.isOnline(member)) {
                            out.add(new Object[] {member, CHANNEL, content});
                        } else {
                            keptFor(member).add(new DiscussionServer.Kept(messageId, me, chat.DiscussionId, content));
                        }
                    }
                    break;
                }
                case 32:
                    out.add(new Object[] {me, 55, fetch(wire.parseFrom(msg, RequestMessage.class), me)});
                    break;
                case 33:
                    for (DiscussionServer.Kept k : keptFor(me)) {
                        k.listed = true;
                    }
                    break;
                case 1: {
                    List<ClubInfo> mine = new ArrayList<ClubInfo>();
                    for (Club club : clubs.values()) {
                        if (club.members.containsKey(me)) {
                            mine.add(info(club));
                        }
                    }
                    out.add(new Object[] {me, CHANNEL, frame(1, new ClubList$Builder().clubs(mine).build())});
                    break;
                }
                case 9:
                    out.add(new Object[] {me, CHANNEL, frame(9, find(wire.parseFrom(msg, ClubFind.class)))});
                    break;
                case 48: {
                    HideClub hide = wire.parseFrom(msg, HideClub.class);
                    boolean mine = hide.user_id != null && hide.user_id == me;
                    if (mine) {
                        session.user.settings.put("hide_club", Boolean.TRUE.equals(hide.hide));
                    }
                    out.add(new Object[] {me, CHANNEL, frame(48, new HideClub$Builder().user_id(hide.user_id).hide(hide.hide)
                            .result(mine ? 0 : 1).build())});
                    break;
                }
                case 3: case 5: case 11: case 24: case 25: case 26: case 27: case 44: {
                    InviteMember request = wire.parseFrom(msg, InviteMember.class);
                    Club club = clubs.get(request.DiscussionId);
                    if (club != null) {
                        clubRequest(club, sub, me, request.Members != null ? request.Members : new ArrayList<Integer>(), out);
                    }
                    break;
                }
                default:
                    System.out.println("chat stub: club command " + sub + " not handled");
            }
        }
        for (Object[] f : out) {
            server.deliver((Integer) f[0], (Integer) f[1], (byte[]) f[2]);
        }
    }

    /** Answers a club request or makes its change, adding the frames to send to out. */
    private void clubRequest(Club club, int sub, int me, List<Integer> users, List<Object[]> out) {
        if (sub == 3) {
            out.add(new Object[] {me, CHANNEL, frame(3, info(club))});
            return;
        }
        if (sub == 26) {
            List<ClubMember> members = new ArrayList<ClubMember>();
            for (Map.Entry<Integer, Integer> m : club.members.entrySet()) {
                members.add(new ClubMember$Builder().user_id(m.getKey()).admin(club.admins.contains(m.getKey()))
                        .title_level(1).add_time(m.getValue()).build());
            }
            out.add(new Object[] {me, CHANNEL, frame(26, new ClubMemberList$Builder().club_id(club.id).members(members).build())});
            return;
        }
        if (sub == 44) {
            out.add(new Object[] {me, CHANNEL, frame(44, new ClubTitleList$Builder().club_id(club.id)
                    .titles(new ArrayList<String>(club.titles)).build())});
            return;
        }
        List<Integer> told = new ArrayList<Integer>(club.members.keySet());
        List<Integer> changed = new ArrayList<Integer>();
        if (sub == 24) {
            if (me != club.owner) {
                return;
            }
            club.admins.clear();
            for (Integer user : users) {
                if (club.members.containsKey(user)) {
                    club.admins.add(user);
                }
            }
            changed.addAll(club.admins);
        } else {
            if (sub == 11 && !club.members.containsKey(me) || sub == 5 && club.members.containsKey(me) && me != club.owner) {
                changed.add(me);
            } else if ((sub == 25 || sub == 27) && club.canManage(me)) {
                for (Integer user : users) {
                    if (sub == 25 ? !club.members.containsKey(user) && server.userById(user) != null
                            : club.members.containsKey(user) && user != club.owner) {
                        changed.add(user);
                    }
                }
            }
            if (changed.isEmpty()) {
                return;
            }
            for (Integer user : changed) {
                if (sub == 11 || sub == 25) {
                    club.members.put(user, ChatServer.now());
                    told.add(user);
                } else {
                    club.members.remove(user);
                    club.admins.remove(user);
                }
            }
        }
        byte[] change = frame(sub, new InviteMember$Builder().DiscussionId(club.id).Members(changed).build());
        for (Integer user : told) {
            out.add(new Object[] {user, CHANNEL, change});
        }
    }

    /** The clubs around the place asked for, nearest first, the page asked for, and how many there are. */
    private ClubList find(ClubFind find) {
        final double lat = find.latitude != null ? find.latitude : 0;
        final double lng = find.longitude != null ? find.longitude : 0;
        List<Club> found = new ArrayList<Club>();
        for (Club club : clubs.values()) {
            if (club.place != null && (find.keyword == null || club.location.contains(find.keyword))) {
                found.add(club);
            }
        }
        Collections.sort(found, new Comparator<Club>() {
            @Override
            public int compare(Club a, Club b) {
                return Double.compare(LookAroundServer.distance((float) lat, (float) lng, new float[] {(float) a.place[0], (float) a.place[1]}),
                        LookAroundServer.distance((float) lat, (float) lng, new float[] {(float) b.place[0], (float) b.place[1]}));
            }
        });
        int count = find.count != null ? find.count : found.size();
        int from = Math.max(0, (find.page != null ? find.page : 1) - 1) * count;
        List<ClubInfo> page = new ArrayList<ClubInfo>();
        for (int i = from; i < found.size() && i < from + count; i++) {
            page.add(info(found.get(i)));
        }
        return new ClubList$Builder().clubs(page).recruit_count(found.size()).build();
    }

    /**
     * After a login: the ids of the club messages kept for the user not listed yet, then the end
     * of the club ids.
     */
    void onLogin(int userId) {
        Map<Long, List<IdInfo>> byClub = new LinkedHashMap<Long, List<IdInfo>>();
        synchronized (this) {
            for (DiscussionServer.Kept k : keptFor(userId)) {
                if (!k.listed) {
                    List<IdInfo> ids = byClub.get(k.groupId);
                    if (ids == null) {
                        ids = new ArrayList<IdInfo>();
                        byClub.put(k.groupId, ids);
                    }
                    ids.add(new IdInfo$Builder().message_id(k.messageId).from_user_id(k.from).build());
                }
            }
        }
        if (!byClub.isEmpty()) {
            List<ObjMessageIdList> objs = new ArrayList<ObjMessageIdList>();
            for (Map.Entry<Long, List<IdInfo>> e : byClub.entrySet()) {
                objs.add(new ObjMessageIdList$Builder().obj_id(e.getKey()).message_id_list(e.getValue()).build());
            }
            server.deliver(userId, 53, new ResponseMessageIdList$Builder().obj_type(2)
                    .obj_list(new MessageIdList$Builder().obj_list(objs).build()).build().toByteArray());
        }
        server.deliver(userId, 54, new MessageEnd$Builder().ServerName(2).build().toByteArray());
    }

    private static byte[] frame(int sub, Message message) {
        byte[] body = message.toByteArray();
        byte[] framed = new byte[body.length + 1];
        framed[0] = (byte) sub;
        System.arraycopy(body, 0, framed, 1, body.length);
        return framed;
    }

    /**
     * The bodies of the asked messages kept for the user, which are then taken.
     */
    private byte[] fetch(RequestMessage request, int me) {
        List<ByteString> bodies = new ArrayList<ByteString>();
        if (request.ids != null) {
            for (IdInfo id : request.ids) {
                for (Iterator<DiscussionServer.Kept> it = keptFor(me).iterator(); it.hasNext();) {
                    DiscussionServer.Kept k = it.next();
                    if (id.message_id != null && k.messageId == id.message_id) {
                        bodies.add(ByteString.of(new Message$Builder().command(CHANNEL).content(ByteString.of(k.content))
                                .message_id(k.messageId).from_user_id(k.from).obj_id(k.groupId).build().toByteArray()));
                        it.remove();
                        break;
                    }
                }
            }
        }
        ResponseMessage$Builder response = new ResponseMessage$Builder().request_id(request.request_id);
        if (!bodies.isEmpty()) {
            response.messages(bodies);
        }
        return response.build().toByteArray();
    }
}
