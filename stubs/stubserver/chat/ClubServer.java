/*
 * Stand-in club chat part of the stand-in chat server (not the real one). The client sends its
 * club requests on channel command 162, the sub-command in the first body byte, then a Wire
 * message; answers go back the same way. Clubs and their members are set up with addClub (the
 * tree holds no club creation request); their messages live in memory and every answer is
 * computed from what was received:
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
import com.sellevel.discussion.S2C.ChatInfo$Builder;
import com.sellevel.discussion.S2C.ChatInfoAck$Builder;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClubServer {
    static final int CHANNEL = 162;

    private final ChatServer server;
    private final Wire wire = new Wire();
    /** members of each club */
    private final Map<Long, List<Integer>> clubs = new HashMap<Long, List<Integer>>();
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
        clubs.put(id, new ArrayList<Integer>(Arrays.asList(members)));
        return id;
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
                    List<Integer> members = clubs.get(chat.DiscussionId);
                    if (members == null || !members.contains(me)) {
                        break;
                    }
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
                default:
                    System.out.println("chat stub: club command " + sub + " not handled");
            }
        }
        for (Object[] f : out) {
            server.deliver((Integer) f[0], (Integer) f[1], (byte[]) f[2]);
        }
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
