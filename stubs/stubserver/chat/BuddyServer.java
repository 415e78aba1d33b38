/*
 * Stand-in buddy part of the stand-in chat server (not the real one): the users' buddy relations.
 *   99  RequestBuddyOnlineList  answered with 99 BuddyOnlineList: each buddy online or not.
 *   100 RequestBuddySimpleInfoList  answered with 100 BuddySimpleInfoList: each buddy with the
 *                       version of its profile and the nickname the user gave it.
 *   106 RequestBuddySignature  answered with 106 UserSignatureList: the buddies' signatures.
 *   104 RequestBuddyInfo  each buddy asked for answered with 104 BuddyInfo; a user that does not
 *                       exist with 13 RequestUserInfoError NOT_EXISTS (its id as request id).
 *   103 DeleteBuddy     the relations end on both sides; 103 BuddySimpleInfoList of the removed
 *                       goes to the user and, naming the user, to each removed buddy.
 *   123 ChangeBuddyInfo the nickname is kept, acked with 10, and 15 (the changed relation) goes
 *                       to the user's sessions.
 *   140 AddBuddyResultAck  taken.
 *   101 RequestAddBuddy  a buddy request: kept, and relayed as 101 RequestAddBuddy naming the
 *                       requester (UserId) to the user asked, unless they are buddies already or
 *                       the user asked has banned the requester; a user that does not exist gets
 *                       13 RequestUserInfoError NOT_EXISTS back.
 *   102 AddBuddyResult  the answer to a request kept: Action 3 accepts it, and both become buddies,
 *                       each getting 8 RemoteAddBuddyResult naming the other; any other action
 *                       declines it. Either way the request is dropped.
 *   69 RequestBanUser, 70 RequestUnbanUser  the users are added to / taken off the user's
 *                       blacklist, acked with 10; 71 RequestBlackList is answered with 70
 *                       BlackListResponse: the blacklist and the request id.
 *   14  ChangeNotificationSetting  whether the user hears of a buddy's chats is kept (bit 0 of the
 *                       relation's option, given in 100, 104 and 15), acked with 10, and 15 goes to
 *                       the user's sessions.
 * A login or the end of a user's last session goes as 1 BuddyOnline to its online buddies; a
 * changed profile (111) as 3 BuddyInfo. makeBuddies stands for a buddy request accepted: the
 * requester gets 8 RemoteAddBuddyResult.
 */
package stubserver.chat;

import Auth.Buddy.C2S.AddBuddyResult;
import Auth.Buddy.C2S.ChangeBuddyInfo;
import Auth.Buddy.C2S.DeleteBuddy;
import Auth.Buddy.C2S.RequestBuddyInfo;
import Auth.Buddy.C2S.RequestBuddyInfo$Request;
import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.Buddy.C2S.RequestAddBuddy$Builder;
import Auth.Buddy.C2S.RequestBanUser;
import Auth.Buddy.C2S.RequestBlackList;
import Auth.Buddy.C2S.RequestUnbanUser;
import Auth.Buddy.S2C.BlackListResponse$Builder;
import Auth.Buddy.S2C.BuddyInfo;
import Auth.Buddy.S2C.BuddyInfo$Builder;
import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.BuddyOnline$Builder;
import Auth.Buddy.S2C.BuddyOnlineList$Builder;
import Auth.Buddy.S2C.BuddyRelationInfo;
import Auth.Buddy.S2C.BuddyRelationInfo$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoList;
import Auth.Buddy.S2C.BuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.RemoteAddBuddyResult$Builder;
import Auth.Buddy.S2C.RequestErrorCode;
import Auth.Buddy.S2C.RequestUserInfoError$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;
import Auth.Buddy.S2C.UserStatus;
import Auth.Buddy.S2C.UserStatusInfo$Builder;

import Auth.Buddy.S2C.UserSignatureInfo;
import Auth.Buddy.S2C.UserSignatureInfo$Builder;
import Auth.Buddy.S2C.UserSignatureList$Builder;
import Auth.C2S.ChangeNotificationSetting;

import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BuddyServer {
    static final int ONLINE_LIST = 99;
    static final int LIST = 100;
    static final int DELETE = 103;
    static final int SIGNATURES = 106;
    static final int INFO = 104;
    static final int NICKNAME = 123;
    static final int RESULT_ACK = 140;
    static final int REQUEST = 101;
    static final int RESULT = 102;
    static final int BAN = 69;
    static final int UNBAN = 70;
    static final int BLACKLIST = 71;
    static final int NOTIFICATION = 14;

    private final ChatServer server;
    private final Wire wire = new Wire();
    /** user id -> its buddies' ids -> the nickname the user gave (or null) */
    private final Map<Integer, Map<Integer, String>> relations = new HashMap<Integer, Map<Integer, String>>();
    /** user id -> the users whose buddy requests to it wait for an answer */
    private final Map<Integer, Set<Integer>> requests = new HashMap<Integer, Set<Integer>>();
    /** user id -> the users it has banned */
    private final Map<Integer, Set<Integer>> banned = new HashMap<Integer, Set<Integer>>();
    private long nextMsgId = 1;

    BuddyServer(ChatServer server) {
        this.server = server;
    }

    /** Whether the two users are buddies. */
    boolean areBuddies(int userId, int otherId) {
        synchronized (server) {
            return buddiesOf(userId).containsKey(otherId);
        }
    }

    private Map<Integer, String> buddiesOf(int userId) {
        Map<Integer, String> buddies = relations.get(userId);
        if (buddies == null) {
            buddies = new LinkedHashMap<Integer, String>();
            relations.put(userId, buddies);
        }
        return buddies;
    }

    private static Set<Integer> setOf(Map<Integer, Set<Integer>> sets, int userId) {
        Set<Integer> set = sets.get(userId);
        if (set == null) {
            set = new LinkedHashSet<Integer>();
            sets.put(userId, set);
        }
        return set;
    }

    void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
        int userId = session.user.userId;
        switch (command) {
            case REQUEST: {
                RequestAddBuddy request = wire.parseFrom(body, RequestAddBuddy.class);
                boolean exists;
                boolean relay;
                synchronized (server) {
                    exists = server.userById(request.UserId) != null;
                    relay = exists && !buddiesOf(userId).containsKey(request.UserId)
                            && !setOf(banned, request.UserId).contains(userId);
                    if (relay) {
                        setOf(requests, request.UserId).add(userId);
                    }
                }
                if (!exists) {
                    session.send(13, new RequestUserInfoError$Builder().RequestId(request.UserId)
                            .Error(RequestErrorCode.NOT_EXISTS).build());
                } else if (relay) {
                    server.deliver(request.UserId, REQUEST, new RequestAddBuddy$Builder().UserId(userId).Message(request.Message)
                            .Type(request.Type).SubType(request.SubType).Info(request.Info).build().toByteArray());
                }
                break;
            }
            case RESULT: {
                AddBuddyResult result = wire.parseFrom(body, AddBuddyResult.class);
                boolean accepted;
                long msgId;
                synchronized (server) {
                    accepted = setOf(requests, userId).remove(result.UserId) && Integer.valueOf(3).equals(result.Action);
                    msgId = nextMsgId++;
                }
                if (accepted) {
                    makeBuddies(result.UserId, userId);
                    server.deliver(userId, 8, new RemoteAddBuddyResult$Builder().FromId(result.UserId).MsgId(msgId).build().toByteArray());
                }
                break;
            }
            case BAN:
            case UNBAN: {
                ByteString requestId;
                synchronized (server) {
                    Set<Integer> list = setOf(banned, userId);
                    if (command == BAN) {
                        RequestBanUser ban = wire.parseFrom(body, RequestBanUser.class);
                        if (ban.UserId != null) {
                            list.addAll(ban.UserId);
                        }
                        requestId = ban.RequestId;
                    } else {
                        RequestUnbanUser unban = wire.parseFrom(body, RequestUnbanUser.class);
                        if (unban.UserId != null) {
                            list.removeAll(unban.UserId);
                        }
                        requestId = unban.RequestId;
                    }
                }
                server.ack(userId, requestId, null);
                break;
            }
            case BLACKLIST: {
                RequestBlackList request = wire.parseFrom(body, RequestBlackList.class);
                List<Integer> list;
                synchronized (server) {
                    list = new ArrayList<Integer>(setOf(banned, userId));
                }
                session.send(UNBAN, new BlackListResponse$Builder().UserId(list).RequestId(request.RequestId).build());
                break;
            }
            case ONLINE_LIST: {
                List<BuddyOnline> list = new ArrayList<BuddyOnline>();
                synchronized (server) {
                    for (Integer buddyId : buddiesOf(userId).keySet()) {
                        list.add(online(buddyId, server.isOnline(buddyId)));
                    }
                }
                session.send(ONLINE_LIST, new BuddyOnlineList$Builder().Buddies(list).build());
                break;
            }
            case LIST: {
                List<BuddySimpleInfoList.BuddySimpleInfo> list = new ArrayList<BuddySimpleInfoList.BuddySimpleInfo>();
                synchronized (server) {
                    for (Map.Entry<Integer, String> buddy : buddiesOf(userId).entrySet()) {
                        list.add(new BuddySimpleInfoList.BuddySimpleInfo.Builder().UserId(buddy.getKey())
                                .Version(version(server.userById(buddy.getKey()))).Info(relation(buddy.getValue(), option(session.user, buddy.getKey()))).build());
                    }
                }
                session.send(LIST, new BuddySimpleInfoList$Builder().Buddies(list).build());
                break;
            }
            case SIGNATURES: {
                List<UserSignatureInfo> list = new ArrayList<UserSignatureInfo>();
                synchronized (server) {
                    for (Integer buddyId : buddiesOf(userId).keySet()) {
                        ChatServer.User buddy = server.userById(buddyId);
                        if (buddy != null && buddy.settings.get("signature") != null) {
                            list.add(new UserSignatureInfo$Builder().UserId(buddyId)
                                    .Signature((ByteString) buddy.settings.get("signature")).build());
                        }
                    }
                }
                session.send(SIGNATURES, new UserSignatureList$Builder().Sign(list).build());
                break;
            }
            case INFO: {
                RequestBuddyInfo request = wire.parseFrom(body, RequestBuddyInfo.class);
                for (RequestBuddyInfo$Request asked : request.Requests) {
                    BuddyInfo info;
                    synchronized (server) {
                        info = info(session.user, server.userById(asked.UserId));
                    }
                    if (info == null) {
                        session.send(13, new RequestUserInfoError$Builder().RequestId(asked.UserId)
                                .Error(RequestErrorCode.NOT_EXISTS).build());
                    } else {
                        session.send(INFO, info);
                    }
                }
                break;
            }
            case DELETE: {
                DeleteBuddy delete = wire.parseFrom(body, DeleteBuddy.class);
                List<BuddySimpleInfoList.BuddySimpleInfo> removed = new ArrayList<BuddySimpleInfoList.BuddySimpleInfo>();
                synchronized (server) {
                    for (Integer buddyId : delete.UserId) {
                        if (buddiesOf(userId).keySet().remove(buddyId) | buddiesOf(buddyId).keySet().remove(userId)) {
                            removed.add(new BuddySimpleInfoList.BuddySimpleInfo.Builder().UserId(buddyId).build());
                        }
                    }
                }
                session.send(DELETE, new BuddySimpleInfoList$Builder().Buddies(removed).build());
                List<BuddySimpleInfoList.BuddySimpleInfo> self = new ArrayList<BuddySimpleInfoList.BuddySimpleInfo>();
                self.add(new BuddySimpleInfoList.BuddySimpleInfo.Builder().UserId(userId).build());
                for (BuddySimpleInfoList.BuddySimpleInfo buddy : removed) {
                    server.deliver(buddy.UserId, DELETE, new BuddySimpleInfoList$Builder().Buddies(self).build().toByteArray());
                }
                break;
            }
            case NICKNAME: {
                ChangeBuddyInfo change = wire.parseFrom(body, ChangeBuddyInfo.class);
                boolean known;
                synchronized (server) {
                    known = buddiesOf(userId).containsKey(change.BuddyId);
                    if (known) {
                        buddiesOf(userId).put(change.BuddyId, change.Nickname);
                    }
                }
                server.ack(userId, change.RequestId, null);
                if (known) {
                    List<BuddySimpleInfoList.BuddySimpleInfo> changed = new ArrayList<BuddySimpleInfoList.BuddySimpleInfo>();
                    changed.add(new BuddySimpleInfoList.BuddySimpleInfo.Builder().UserId(change.BuddyId)
                            .Info(relation(change.Nickname, option(session.user, change.BuddyId))).build());
                    server.deliver(userId, 15, new BuddySimpleInfoList$Builder().Buddies(changed).build().toByteArray());
                }
                break;
            }
            case NOTIFICATION: {
                ChangeNotificationSetting change = wire.parseFrom(body, ChangeNotificationSetting.class);
                String nickname;
                synchronized (server) {
                    session.user.settings.put("muted." + change.UserId, Boolean.TRUE.equals(change.Disabled));
                    nickname = buddiesOf(userId).get(change.UserId);
                }
                server.ack(userId, change.RequestId, null);
                List<BuddySimpleInfoList.BuddySimpleInfo> changed = new ArrayList<BuddySimpleInfoList.BuddySimpleInfo>();
                changed.add(new BuddySimpleInfoList.BuddySimpleInfo.Builder().UserId(change.UserId)
                        .Info(relation(nickname, option(session.user, change.UserId))).build());
                server.deliver(userId, 15, new BuddySimpleInfoList$Builder().Buddies(changed).build().toByteArray());
                break;
            }
            default:
                // RESULT_ACK: the requester has the new buddy
                break;
        }
    }

    /**
     * The two users become buddies, as when the second accepts the first's request.
     */
    public void makeBuddies(int requesterId, int accepterId) {
        long msgId;
        synchronized (server) {
            buddiesOf(requesterId).put(accepterId, null);
            buddiesOf(accepterId).put(requesterId, null);
            msgId = nextMsgId++;
        }
        server.deliver(requesterId, 8, new RemoteAddBuddyResult$Builder().FromId(accepterId).MsgId(msgId).build().toByteArray());
    }

    /** The user logged in or left: its online buddies are told. */
    void onStatus(int userId, boolean online) {
        List<Integer> buddies;
        synchronized (server) {
            buddies = new ArrayList<Integer>(buddiesOf(userId).keySet());
        }
        byte[] body = online(userId, online).toByteArray();
        for (Integer buddyId : buddies) {
            if (server.isOnline(buddyId)) {
                server.deliver(buddyId, 1, body);
            }
        }
    }

    /** The user changed its profile: its online buddies get it. */
    void onProfileChanged(int userId) {
        Map<Integer, BuddyInfo> infos = new HashMap<Integer, BuddyInfo>();
        synchronized (server) {
            for (Integer buddyId : buddiesOf(userId).keySet()) {
                infos.put(buddyId, info(server.userById(buddyId), server.userById(userId)));
            }
        }
        for (Map.Entry<Integer, BuddyInfo> info : infos.entrySet()) {
            if (server.isOnline(info.getKey())) {
                server.deliver(info.getKey(), 3, info.getValue().toByteArray());
            }
        }
    }

    /** The user as the owner sees him: with the relation where he is the owner's buddy. */
    private BuddyInfo info(ChatServer.User owner, ChatServer.User user) {
        if (user == null) {
            return null;
        }
        Map<Integer, String> buddies = buddiesOf(owner.userId);
        return new BuddyInfo$Builder().UserId(user.userId)
                .UserInfo(new UserInfo$Builder().Nickname(user.nickname).Gender(user.gender).Icon(user.avatar)
                        .Version(version(user)).build())
                .UniqueId((String) user.settings.get("unique_id"))
                .RelationInfo(buddies.containsKey(user.userId) ? relation(buddies.get(user.userId), option(owner, user.userId)) : null)
                .StatusInfo(new UserStatusInfo$Builder().Status(server.isOnline(user.userId) ? UserStatus.ONLINE : UserStatus.OFFLINE).build())
                .build();
    }

    private BuddyOnline online(int userId, boolean online) {
        return new BuddyOnline$Builder().UserId(userId)
                .Status(new UserStatusInfo$Builder().Status(online ? UserStatus.ONLINE : UserStatus.OFFLINE).build()).build();
    }

    private static BuddyRelationInfo relation(String nickname, int option) {
        return new BuddyRelationInfo$Builder().Nickname(nickname).opt(option).build();
    }

    /** The relation's option: bit 0 set where the user turned the buddy's notifications off. */
    private static int option(ChatServer.User user, int buddyId) {
        return Boolean.TRUE.equals(user.settings.get("muted." + buddyId)) ? 1 : 0;
    }

    /** As the profile part counts it: 1 once registered, one more for each change. */
    private static int version(ChatServer.User user) {
        if (user == null) {
            return 0;
        }
        return user.settings.containsKey("profile_version") ? (Integer) user.settings.get("profile_version")
                : user.nickname == null ? 0 : 1;
    }
}
