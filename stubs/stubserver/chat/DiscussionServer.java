/*
 * Stand-in discussion (group chat) part of the stand-in chat server (not the real one). The client
 * sends its group requests on channel command 160, the sub-command in the first body byte, then a
 * Wire message of com.sellevel.discussion.C2S or Discussion.Vote; answers go back the same way.
 * Groups, members, messages and votes live in memory and every answer is computed from what was
 * received:
 *   1 create (the creator is the owner)  2 invite  3 leave / remove a member  4 message
 *   5 my option  6 title, icon and option  7 and 13 group info and members when the client's
 *   versions are older  9 my groups  10 my option  14 messages received
 *   16 create a vote  17 cast (open votes, members only)  18 close (its creator; NeedDelete takes
 *   it away)  19 a vote's result, with its info when asked  32 message bodies  33 id list taken
 * A group message (a chat, a member or title update, a vote notice) is kept for every member it
 * goes to until the member takes it: an online member gets its id (command 53) and at once the
 * message; a member offline gets the ids of what was kept when logging in, then the end of the
 * group ids (54, server 1), and fetches the bodies (160/32, answered with command 55). Chats go to every member but their sender. A vote whose time
 * is over ends (status 3) when next asked about; a closed one has status 2, a deleted one 1.
 */
package stubserver.chat;

import Discussion.Vote.CastVote;
import Discussion.Vote.CloseVote;
import Discussion.Vote.CreateVote;
import Discussion.Vote.ErrorInfo$Builder;
import Discussion.Vote.OptionResult;
import Discussion.Vote.OptionResult$Builder;
import Discussion.Vote.RequestVote;
import Discussion.Vote.ResponseVoteInfo$Builder;
import Discussion.Vote.VoteChanged$Builder;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteInfo$Builder;
import Discussion.Vote.VoteOption;
import Discussion.Vote.VoteResult$Builder;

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

import com.sellevel.discussion.C2S.ChangeDiscussionInfo;
import com.sellevel.discussion.C2S.ChangeMyOption;
import com.sellevel.discussion.C2S.ChatInfo;
import com.sellevel.discussion.C2S.ChatInfoAck;
import com.sellevel.discussion.C2S.CreateDiscussion;
import com.sellevel.discussion.C2S.DiscussionTopic$Builder;
import com.sellevel.discussion.C2S.InviteMember;
import com.sellevel.discussion.C2S.LeaveDiscussion;
import com.sellevel.discussion.C2S.RequestDiscussionInfo;
import com.sellevel.discussion.C2S.RequestDiscussionInfoList;
import com.sellevel.discussion.C2S.RequestMyOption;
import com.sellevel.discussion.S2C.ChatInfo$Builder;
import com.sellevel.discussion.S2C.ChatInfoAck$Builder;
import com.sellevel.discussion.S2C.DiscussionEventType;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.DiscussionInfo$Builder;
import com.sellevel.discussion.S2C.DiscussionInfoList$Builder;
import com.sellevel.discussion.S2C.DiscussionMemberInfo;
import com.sellevel.discussion.S2C.DiscussionMemberInfo$Builder;
import com.sellevel.discussion.S2C.DiscussionMemberList;
import com.sellevel.discussion.S2C.DiscussionMemberList$Builder;
import com.sellevel.discussion.S2C.Info$Builder;
import com.sellevel.discussion.S2C.MemberJoin$Builder;
import com.sellevel.discussion.S2C.MemberLeave$Builder;
import com.sellevel.discussion.S2C.MyDiscussionOption$Builder;
import com.sellevel.discussion.S2C.NewDiscussionArrival$Builder;
import com.sellevel.discussion.S2C.UserDiscussionList$Builder;
import com.sellevel.discussion.S2C.UserDiscussionList$DiscussionSimpleInfo;
import com.sellevel.discussion.S2C.UserDiscussionList$DiscussionSimpleInfo$Builder;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DiscussionServer {
    static final int CHANNEL = 160;
    private static final int OWNER = 1;

    private final ChatServer server;
    private final Wire wire = new Wire();
    private final Map<Long, Group> groups = new LinkedHashMap<Long, Group>();
    private final Map<Integer, Vote> votes = new HashMap<Integer, Vote>();
    /** the group messages each user has not taken yet */
    private final Map<Integer, List<Kept>> kept = new HashMap<Integer, List<Kept>>();
    /** frames (user, command, body) to send once the lock is released */
    private final List<Object[]> out = new ArrayList<Object[]>();
    private long nextGroupId = 1001;
    private int nextVoteId = 1;
    private long nextMessageId = 0x7F00000000000000L;

    static final class Group {
        long id;
        String title;
        long icon;
        int option;
        int version = 1;
        int memberVersion = 1;
        int createDate;
        int activeVote;
        final List<Integer> members = new ArrayList<Integer>();
        final Map<Integer, Integer> positions = new HashMap<Integer, Integer>();
        final Map<Integer, Integer> myOptions = new HashMap<Integer, Integer>();
    }

    static final class Vote {
        int id;
        long groupId;
        int creator;
        VoteInfo info;
        int start;
        int status;
        int version = 1;
        long messageId;
        final Map<Integer, List<Integer>> ballots = new LinkedHashMap<Integer, List<Integer>>();
    }

    static final class Kept {
        final long messageId;
        final int from;
        final long groupId;
        final byte[] content;
        boolean listed;

        Kept(long messageId, int from, long groupId, byte[] content) {
            this.messageId = messageId;
            this.from = from;
            this.groupId = groupId;
            this.content = content;
        }
    }

    DiscussionServer(ChatServer server) {
        this.server = server;
    }

    void handle(ChatServer.Session session, byte[] body) throws IOException {
        int sub = body[0] & 0xFF;
        byte[] msg = Arrays.copyOfRange(body, 1, body.length);
        List<Object[]> frames;
        synchronized (this) {
            answer(sub, msg, session.user.userId);
            frames = new ArrayList<Object[]>(out);
            out.clear();
        }
        flush(frames);
    }

    /**
     * After a login: the ids of the group messages kept for the user, then the end of the list.
     */
    void onLogin(int userId) {
        List<Object[]> frames;
        synchronized (this) {
            List<Kept> unlisted = new ArrayList<Kept>();
            for (Kept k : keptFor(userId)) {
                if (!k.listed) {
                    k.listed = true;
                    unlisted.add(k);
                }
            }
            if (!unlisted.isEmpty()) {
                queue(userId, 53, idList(unlisted));
            }
            queue(userId, 54, new MessageEnd$Builder().ServerName(1).build());
            frames = new ArrayList<Object[]>(out);
            out.clear();
        }
        flush(frames);
    }

    private void flush(List<Object[]> frames) {
        for (Object[] f : frames) {
            server.deliver((Integer) f[0], (Integer) f[1], (byte[]) f[2]);
        }
    }

    private void queue(int userId, int command, byte[] body) {
        out.add(new Object[] {userId, command, body});
    }

    private void queue(int userId, int command, Message message) {
        queue(userId, command, message.toByteArray());
    }

    private static byte[] frame(int sub, Message message) {
        byte[] data = message.toByteArray();
        byte[] frame = new byte[data.length + 1];
        frame[0] = (byte) sub;
        System.arraycopy(data, 0, frame, 1, data.length);
        return frame;
    }

    private void send(int userId, int sub, Message message) {
        queue(userId, CHANNEL, frame(sub, message));
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private void answer(int sub, byte[] msg, int me) throws IOException {
        switch (sub) {
            case 1:
                create(wire.parseFrom(msg, CreateDiscussion.class), me);
                break;
            case 2: {
                InviteMember invite = wire.parseFrom(msg, InviteMember.class);
                Group g = memberGroup(invite.DiscussionId, me);
                if (g != null && invite.Members != null) {
                    invite(g, me, invite.Members);
                }
                break;
            }
            case 3: {
                LeaveDiscussion leave = wire.parseFrom(msg, LeaveDiscussion.class);
                Group g = memberGroup(leave.DiscussionId, me);
                int who = leave.UserId == null ? me : leave.UserId;
                if (g != null && g.members.contains(who) && (who == me || g.positions.get(me) == OWNER)) {
                    leave(g, me, who);
                }
                break;
            }
            case 4: {
                ChatInfo chat = wire.parseFrom(msg, ChatInfo.class);
                Group g = memberGroup(chat.DiscussionId, me);
                if (g != null) {
                    send(me, 10, new ChatInfoAck$Builder().MsgId(chat.MsgId).build());
                    post(g, chat.MsgId, me, 8, new ChatInfo$Builder().DiscussionId(g.id).MsgId(chat.MsgId).UserId(me)
                            .type(chat.type).Content(chat.Content).Options(chat.Options).TimeStamp(now()).build());
                }
                break;
            }
            case 5: {
                ChangeMyOption change = wire.parseFrom(msg, ChangeMyOption.class);
                Group g = memberGroup(change.DiscussionId, me);
                if (g != null) {
                    g.myOptions.put(me, change.Option == null ? 0 : change.Option);
                    server.ack(me, change.RequestId, null);
                    sendMyOption(g, me);
                }
                break;
            }
            case 6: {
                ChangeDiscussionInfo change = wire.parseFrom(msg, ChangeDiscussionInfo.class);
                Group g = memberGroup(change.DiscussionId, me);
                if (g != null) {
                    rename(g, me, change);
                }
                break;
            }
            case 7: {
                RequestDiscussionInfo request = wire.parseFrom(msg, RequestDiscussionInfo.class);
                Group g = memberGroup(request.DiscussionId, me);
                if (g != null) {
                    if (request.Version == null || request.Version < g.version) {
                        send(me, 1, info(g, me));
                    }
                    if (request.MemberVersion != null && request.MemberVersion < g.memberVersion) {
                        send(me, 3, members(g));
                    }
                }
                break;
            }
            case 9: {
                List<UserDiscussionList$DiscussionSimpleInfo> mine = new ArrayList<UserDiscussionList$DiscussionSimpleInfo>();
                for (Group g : groups.values()) {
                    if (g.members.contains(me)) {
                        mine.add(new UserDiscussionList$DiscussionSimpleInfo$Builder().DiscussionId(g.id).Version(g.version)
                                .MemberVersion(g.memberVersion).Option(myOption(g, me)).build());
                    }
                }
                send(me, 2, new UserDiscussionList$Builder().Discussion(mine).build());
                break;
            }
            case 10: {
                Group g = memberGroup(wire.parseFrom(msg, RequestMyOption.class).DiscussionId, me);
                if (g != null) {
                    sendMyOption(g, me);
                }
                break;
            }
            case 13: {
                RequestDiscussionInfoList list = wire.parseFrom(msg, RequestDiscussionInfoList.class);
                List<DiscussionInfo> infos = new ArrayList<DiscussionInfo>();
                List<DiscussionMemberList> memberLists = new ArrayList<DiscussionMemberList>();
                if (list.requests != null) {
                    for (RequestDiscussionInfo request : list.requests) {
                        Group g = memberGroup(request.DiscussionId, me);
                        if (g == null) {
                            continue;
                        }
                        if (request.Version == null || request.Version < g.version) {
                            infos.add(info(g, me));
                        }
                        if (request.MemberVersion != null && request.MemberVersion < g.memberVersion) {
                            memberLists.add(members(g));
                        }
                    }
                }
                send(me, 13, new DiscussionInfoList$Builder().infos(infos).memberLists(memberLists).build());
                break;
            }
            case 14: {
                ChatInfoAck ack = wire.parseFrom(msg, ChatInfoAck.class);
                if (ack.MsgIds != null) {
                    for (Iterator<Kept> it = keptFor(me).iterator(); it.hasNext();) {
                        if (ack.MsgIds.contains(it.next().messageId)) {
                            it.remove();
                        }
                    }
                }
                break;
            }
            case 16:
                createVote(wire.parseFrom(msg, CreateVote.class), me);
                break;
            case 17:
                castVote(wire.parseFrom(msg, CastVote.class), me);
                break;
            case 18: {
                CloseVote close = wire.parseFrom(msg, CloseVote.class);
                Vote vote = votes.get(close.VoteId);
                if (vote == null || vote.creator != me || vote.status != 0) {
                    send(me, 16, new ErrorInfo$Builder().Error(1).build());
                } else {
                    server.ack(me, close.RequestId, null);
                    changeStatus(vote, Boolean.TRUE.equals(close.NeedDelete) ? 1 : 2);
                }
                break;
            }
            case 19: {
                RequestVote request = wire.parseFrom(msg, RequestVote.class);
                Vote vote = votes.get(request.VoteId);
                Group g = vote == null ? null : memberGroup(vote.groupId, me);
                if (g == null) {
                    send(me, 16, new ErrorInfo$Builder().Error(2).build());
                } else {
                    expire(vote);
                    sendVote(vote, me, Boolean.TRUE.equals(request.NeedVoteInfo));
                }
                break;
            }
            case 32:
                fetch(wire.parseFrom(msg, RequestMessage.class), me);
                break;
            case 33:
                for (Kept k : keptFor(me)) {
                    k.listed = true;
                }
                break;
            default:
                System.out.println("chat stub: discussion command " + sub + " not handled");
        }
    }

    private List<Kept> keptFor(int userId) {
        List<Kept> list = kept.get(userId);
        if (list == null) {
            list = new ArrayList<Kept>();
            kept.put(userId, list);
        }
        return list;
    }

    private Group memberGroup(Long groupId, int userId) {
        Group g = groupId == null ? null : groups.get(groupId);
        return g != null && g.members.contains(userId) ? g : null;
    }

    private static int myOption(Group g, int userId) {
        Integer option = g.myOptions.get(userId);
        return option == null ? 0 : option;
    }

    private void sendMyOption(Group g, int userId) {
        send(userId, 11, new MyDiscussionOption$Builder().DiscussionId(g.id).Option(myOption(g, userId)).build());
    }

    private DiscussionInfo info(Group g, int userId) {
        return new DiscussionInfo$Builder().DiscussionId(g.id).Title(g.title).Kind(0).Option(g.option).Icon(g.icon)
                .Version(g.version).MemberVersion(g.memberVersion).CreateDate(g.createDate).Status(0)
                .Topic(ByteString.of(new DiscussionTopic$Builder().build().toByteArray())).VoteId(g.activeVote).build();
    }

    private static DiscussionMemberList members(Group g) {
        List<DiscussionMemberInfo> list = new ArrayList<DiscussionMemberInfo>();
        for (Integer member : g.members) {
            list.add(new DiscussionMemberInfo$Builder().UserId(member).Position(g.positions.get(member)).build());
        }
        return new DiscussionMemberList$Builder().DiscussionId(g.id).Member(list).MemberVersion(g.memberVersion).build();
    }

    private void arrival(Group g, int userId) {
        send(userId, 5, new NewDiscussionArrival$Builder().DiscussionId(g.id).DiscussionInfo(info(g, userId))
                .MemberInfo(members(g)).build());
    }

    private void create(CreateDiscussion create, int me) {
        Group g = new Group();
        g.id = nextGroupId++;
        g.title = create.Title == null ? "" : create.Title;
        g.icon = create.Icon == null ? 0 : create.Icon;
        g.createDate = now();
        g.members.add(me);
        g.positions.put(me, OWNER);
        List<Integer> invited = new ArrayList<Integer>();
        if (create.InviteList != null) {
            for (Integer userId : create.InviteList) {
                if (!g.members.contains(userId) && server.userById(userId) != null) {
                    g.members.add(userId);
                    g.positions.put(userId, 0);
                    invited.add(userId);
                }
            }
        }
        groups.put(g.id, g);
        for (Integer member : g.members) {
            arrival(g, member);
        }
        notice(g, me, DiscussionEventType.INVITE, invited, null);
    }

    private void invite(Group g, int me, List<Integer> userIds) {
        List<Integer> invited = new ArrayList<Integer>();
        for (Integer userId : userIds) {
            if (!g.members.contains(userId) && server.userById(userId) != null) {
                invited.add(userId);
            }
        }
        if (invited.isEmpty()) {
            return;
        }
        List<Integer> before = new ArrayList<Integer>(g.members);
        for (Integer userId : invited) {
            g.members.add(userId);
            g.positions.put(userId, 0);
        }
        g.memberVersion++;
        for (Integer member : before) {
            for (Integer userId : invited) {
                send(member, 7, new MemberJoin$Builder().DiscussionId(g.id).UserId(userId).build());
            }
        }
        for (Integer userId : invited) {
            arrival(g, userId);
        }
        notice(g, me, DiscussionEventType.INVITE, invited, null);
    }

    private void leave(Group g, int me, int who) {
        for (Integer member : g.members) {
            send(member, 6, new MemberLeave$Builder().DiscussionId(g.id).UserId(who).build());
        }
        g.members.remove(Integer.valueOf(who));
        g.positions.remove(who);
        g.myOptions.remove(who);
        g.memberVersion++;
        if (who == me) {
            notice(g, me, DiscussionEventType.LEAVE, Collections.<Integer>emptyList(), null);
        } else {
            notice(g, me, DiscussionEventType.REMOVE, Collections.singletonList(who), null);
        }
    }

    private void rename(Group g, int me, ChangeDiscussionInfo change) {
        if (change.Title != null) {
            g.title = change.Title;
        }
        if (change.Icon != null) {
            g.icon = change.Icon;
        }
        if (change.Option != null) {
            g.option = change.Option;
        }
        g.version++;
        server.ack(me, change.RequestId, null);
        for (Integer member : g.members) {
            send(member, 1, info(g, member));
        }
        notice(g, me, DiscussionEventType.CHANGE, Collections.<Integer>emptyList(), info(g, me).toByteArray());
    }

    /**
     * A member or title update, told to every member as a group message (160/12).
     */
    private void notice(Group g, int from, DiscussionEventType type, List<Integer> ids, byte[] content) {
        long messageId = nextMessageId++;
        Info$Builder info = new Info$Builder().DiscussionId(g.id).FromId(from).Ids(ids).Type(type).TimeStamp(now())
                .MsgId(messageId);
        if (content != null) {
            info.Content(ByteString.of(content));
        }
        post(g, messageId, from, 12, info.build());
    }

    /**
     * Keeps a group message for each member it goes to (a chat not for its sender); an online
     * member gets its id and the message now.
     */
    private void post(Group g, long messageId, int from, int sub, Message message) {
        byte[] content = frame(sub, message);
        for (Integer member : g.members) {
            if (sub == 8 && member == from) {
                continue;
            }
            Kept k = new Kept(messageId, from, g.id, content);
            keptFor(member).add(k);
            if (server.isOnline(member)) {
                k.listed = true;
                queue(member, 53, idList(Collections.singletonList(k)));
                queue(member, CHANNEL, content);
            }
        }
    }

    private static Message idList(List<Kept> list) {
        Map<Long, List<IdInfo>> byGroup = new LinkedHashMap<Long, List<IdInfo>>();
        for (Kept k : list) {
            List<IdInfo> ids = byGroup.get(k.groupId);
            if (ids == null) {
                ids = new ArrayList<IdInfo>();
                byGroup.put(k.groupId, ids);
            }
            ids.add(new IdInfo$Builder().message_id(k.messageId).from_user_id(k.from).build());
        }
        List<ObjMessageIdList> objs = new ArrayList<ObjMessageIdList>();
        for (Map.Entry<Long, List<IdInfo>> e : byGroup.entrySet()) {
            objs.add(new ObjMessageIdList$Builder().obj_id(e.getKey()).message_id_list(e.getValue()).build());
        }
        return new ResponseMessageIdList$Builder().obj_type(1).obj_list(new MessageIdList$Builder().obj_list(objs).build()).build();
    }

    /**
     * The bodies of the asked messages kept for the user, which are then taken.
     */
    private void fetch(RequestMessage request, int me) {
        List<ByteString> bodies = new ArrayList<ByteString>();
        if (request.ids != null) {
            for (IdInfo id : request.ids) {
                for (Iterator<Kept> it = keptFor(me).iterator(); it.hasNext();) {
                    Kept k = it.next();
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
        queue(me, 55, response.build());
    }

    private void createVote(CreateVote create, int me) {
        VoteInfo asked = create.Vote;
        Group g = asked == null ? null : memberGroup(asked.DiscussionId, me);
        Vote active = g == null ? null : votes.get(g.activeVote);
        if (active != null) {
            expire(active);
        }
        if (g == null || asked.Options == null || asked.Options.size() < 2 || (active != null && active.status == 0)) {
            send(me, 16, new ErrorInfo$Builder().Error(3).build());
            return;
        }
        server.ack(me, create.RequestId, null);
        Vote vote = new Vote();
        vote.id = nextVoteId++;
        vote.groupId = g.id;
        vote.creator = me;
        vote.start = now();
        vote.info = asked;
        votes.put(vote.id, vote);
        g.activeVote = vote.id;
        changeStatus(vote, 0);
    }

    private void castVote(CastVote cast, int me) {
        Vote vote = votes.get(cast.VoteId);
        if (vote != null) {
            expire(vote);
        }
        if (vote == null || memberGroup(vote.groupId, me) == null || vote.status != 0 || cast.OptionId == null
                || cast.OptionId.isEmpty() || (cast.OptionId.size() > 1 && !multiple(vote)) || !validOptions(vote, cast.OptionId)) {
            send(me, 16, new ErrorInfo$Builder().Error(4).build());
            return;
        }
        server.ack(me, cast.RequestId, null);
        vote.ballots.put(me, new ArrayList<Integer>(cast.OptionId));
        vote.version++;
        sendVote(vote, me, false);
        for (Integer member : groups.get(vote.groupId).members) {
            if (member != me) {
                send(member, 19, changed(vote));
            }
        }
    }

    private static boolean multiple(Vote vote) {
        return vote.info.Flag != null && vote.info.Flag != 0;
    }

    private static boolean validOptions(Vote vote, List<Integer> chosen) {
        for (Integer optionId : chosen) {
            boolean found = false;
            for (VoteOption option : vote.info.Options) {
                found |= optionId.equals(option.OptionId);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * A vote whose time is over ends now.
     */
    private void expire(Vote vote) {
        int duration = vote.info.Duration == null ? 0 : vote.info.Duration;
        if (vote.status == 0 && duration > 0 && now() >= vote.start + duration) {
            changeStatus(vote, 3);
        }
    }

    private void changeStatus(Vote vote, int status) {
        vote.status = status;
        if (status != 0) {
            vote.version++;
        }
        Group g = groups.get(vote.groupId);
        if (status == 1 && g.activeVote == vote.id) {
            g.activeVote = 0;
        }
        vote.messageId = nextMessageId++;
        post(g, vote.messageId, vote.creator, 18, changed(vote));
        if (status == 0) {
            for (Integer member : g.members) {
                sendVote(vote, member, true);
            }
        }
    }

    private Message changed(Vote vote) {
        return new VoteChanged$Builder().DiscussionId(vote.groupId).VoteId(vote.id).MessageId(vote.messageId)
                .Creator(vote.creator).Status(vote.status).build();
    }

    private void sendVote(Vote vote, int userId, boolean withInfo) {
        Map<Integer, Integer> totals = new LinkedHashMap<Integer, Integer>();
        for (VoteOption option : vote.info.Options) {
            totals.put(option.OptionId, 0);
        }
        for (List<Integer> ballot : vote.ballots.values()) {
            for (Integer optionId : ballot) {
                totals.put(optionId, totals.get(optionId) + 1);
            }
        }
        List<OptionResult> results = new ArrayList<OptionResult>();
        for (Map.Entry<Integer, Integer> e : totals.entrySet()) {
            results.add(new OptionResult$Builder().OptionId(e.getKey()).Total(e.getValue()).build());
        }
        List<Integer> mine = vote.ballots.get(userId);
        ResponseVoteInfo$Builder response = new ResponseVoteInfo$Builder().Result(new VoteResult$Builder().VoteId(vote.id)
                .Version(vote.version).Total(vote.ballots.size()).Results(results)
                .MyOptions(mine == null ? Collections.<Integer>emptyList() : mine).build());
        if (withInfo) {
            response.VoteInfo(new VoteInfo$Builder(vote.info).VoteId(vote.id).DiscussionId(vote.groupId).Creator(vote.creator)
                    .Flag(multiple(vote) ? 1 : 0).Duration(vote.info.Duration == null ? 0 : vote.info.Duration)
                    .StartTime(vote.start).Status(vote.status).Version(vote.version)
                    .Icon(vote.info.Icon == null ? 0L : vote.info.Icon).build());
        }
        send(userId, 17, response.build());
    }
}
