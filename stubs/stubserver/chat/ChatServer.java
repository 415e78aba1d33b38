/*
 * Stand-in chat server (not the real one): a small TCP server on 127.0.0.1 for runs and tests.
 * It speaks the client's frames (4-byte big-endian length, command byte, Wire body; an empty frame
 * is a heartbeat) with the project's own message classes, keeps its users and sessions in memory,
 * and computes every answer from what it receives:
 *   4  OAuthLogin        unknown account: registered with the password sent, answered with 4
 *                        NeedFinishReg; known account: 254 login id and 2 LoginUserInfo, or 32
 *                        ErrorInfo type 5 for a wrong password. A second login of an account
 *                        sends 32 type 8 to the older session and closes it. A new user's login
 *                        (IsNew) verifies the number first, see VerificationServer.
 *   5  FillFinishReg     stores the profile, then logs the session in as above.
 *   7  ChangeNotification, 9 ChangePassword, 11 ChangePluginNotification: stored, answered with
 *                        10 RequestAckInfo (ErrorCode 96 when the old password is wrong).
 *   129 ChatInfo2        a buddy chat: 131 Chat2Ack to the sender, 130 ChatInfo2 (with the
 *                        sender and the server time) to the receiver, kept while the receiver is
 *                        offline and sent when it logs in.
 *   119 ChatAckRemote    the receiver got chats: 132 RemoteChat2Ack to each sender (kept likewise).
 *   51  LastSeenSetting  the user hides (disable 1) or shows its last seen time; acked with 10.
 *   52  GetLastSeenTime  answered with 52 LastSeenTime: now while the user is online, else when its
 *                        last session ended (0 if never, or if the user hides it).
 *   111 ChangeUserInfo   see ProfileServer.
 *   121 MobileFeatureAction  submitted locations, look-around and the place by address, see
 *                        LookAroundServer.
 *   14, 99-106, 123, 140 buddies, 69-71 blacklist  see BuddyServer.
 *   122 RequestUserInfoList  answered with 138: the profile of each known user asked for (version 1
 *                        once registered, as ProfileServer counts it after).
 *   160 group commands   see DiscussionServer.
 *   144 DeviceTokenSubmit / 145 DeviceTokenRemove: the user's push token for its source
 *                        ("google", or the push service's own) is kept / forgotten (the removal
 *                        only if it names the token kept).
 *   162 club commands    see ClubServer.
 *   163 forum commands   see BarsServer.
 *   161, 164 Buzz, 147 report  see BuzzServer.
 *   64-68 contacts and bound accounts  see ContactServer.
 *   114, 115 voice calls  see P2PServer.
 *   132-134 public accounts  see ServiceServer.
 *   254 generic request  its id is sent back (the client's server ping).
 *   any command but 4, 5, 12, 53, 109, 122 before login: 32 type 64.
 * sendErrorInfo pushes 32 to a logged-in account; dropConnections closes every session;
 * switchServer tells every session to move to another server (command 0, sub-command 1).
 * Start: java -cp <classes and wire-runtime> stubserver.chat.ChatServer [port]
 */
package stubserver.chat;

import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.C2S.RequestUserInfoList;
import Auth.Buddy.C2S.RequestUserInfoSingle;
import Auth.Buddy.S2C.RequestUserInfoListResult$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.Chat2Ack$Builder;
import Auth.Buddy.S2C.ChatInfo2$Builder;
import Auth.Buddy.S2C.RemoteChat2Ack$Builder;
import Auth.C2S.ChangeNotification;
import Auth.C2S.ChangePassword;
import Auth.C2S.ChangePluginNotification;
import Auth.C2S.FillFinishReg;
import Auth.C2S.GetLastSeenTime;
import Auth.C2S.LastSeenSetting;
import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthRawInfo;
import APN.DeviceTokenRemove;
import APN.DeviceTokenSubmit;
import Auth.S2C.ErrorInfo$Builder;
import Auth.S2C.LastSeenTime$Builder;
import Auth.S2C.LoginUserInfo$Builder;
import Auth.S2C.NeedFinishReg$Builder;
import Auth.S2C.RequestAckInfo$Builder;
import Synetia.ReportInfo;
import TOKEN.S.UserInfo$Builder;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatServer {
    private static final List<Integer> OPEN_COMMANDS = Arrays.asList(4, 5, 12, 53, 109, 122);

    private final Wire wire = new Wire();
    private final int requestedPort;
    private final Map<String, User> users = new HashMap<String, User>();
    /** the forum, reached through channel 163 */
    public final BarsServer bars = new BarsServer();
    /** the group chats, reached through channel 160 */
    final DiscussionServer discussions = new DiscussionServer(this);
    /** the club chats, reached through channel 162 */
    final ClubServer clubs = new ClubServer(this);
    /** the Buzz feed, reached through channels 161 and 164 */
    final BuzzServer buzz = new BuzzServer(this);
    /** the user's own profile, command 111 */
    final ProfileServer profiles = new ProfileServer(this);
    /** phone-book contacts and bound accounts, commands 64-68 */
    final ContactServer contacts = new ContactServer(this);
    /** the voice-call signalling, commands 114 and 115 */
    final P2PServer calls = new P2PServer(this);
    /** the users' locations and look-around, command 121 */
    final LookAroundServer lookAround = new LookAroundServer(this);
    /** the buddy relations, commands 99-106, 123, 140 */
    final BuddyServer buddies = new BuddyServer(this);
    /** the public accounts and who follows them, commands 132-134 */
    final ServiceServer services = new ServiceServer();
    /** the phone numbers' verification codes, within command 4 */
    final VerificationServer verification = new VerificationServer();
    private final List<Session> sessions = new ArrayList<Session>();
    private ServerSocket serverSocket;
    private int nextUserId = 10001;
    private long nextLoginId = 1;

    static final class User {
        final int userId;
        final String account;
        ByteString password;
        String nickname;
        int gender;
        long avatar;
        int lastSeen;
        final Map<String, Object> settings = new HashMap<String, Object>();
        /** push tokens by source */
        final Map<String, ByteString> deviceTokens = new HashMap<String, ByteString>();
        /** frames (command, body) kept for this user while it is offline */
        final List<Object[]> pending = new ArrayList<Object[]>();

        User(int userId, String account, ByteString password) {
            this.userId = userId;
            this.account = account;
            this.password = password;
        }
    }

    final class Session implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        User user;
        boolean loggedIn;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    if (length == 0) {
                        continue;
                    }
                    int command = in.readUnsignedByte();
                    byte[] body = new byte[length - 1];
                    in.readFully(body);
                    handle(this, command, body);
                }
            } catch (IOException e) {
                // the client left or the session was closed
            } finally {
                close();
            }
        }

        synchronized void send(int command, byte[] body) {
            try {
                out.writeInt(body.length + 1);
                out.writeByte(command);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void send(int command, Message message) {
            send(command, message.toByteArray());
        }

        void close() {
            boolean left;
            synchronized (ChatServer.this) {
                left = sessions.remove(this) && loggedIn;
                if (left) {
                    user.lastSeen = now();
                }
            }
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
            if (left && !isOnline(user.userId)) {
                buddies.onStatus(user.userId, false);
            }
        }
    }

    public ChatServer(int port) {
        this.requestedPort = port;
    }

    /**
     * Listens on 127.0.0.1; returns the port (a free one when 0 was asked for).
     */
    public int start() throws IOException {
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        Session session = new Session(serverSocket.accept());
                        synchronized (ChatServer.this) {
                            sessions.add(session);
                        }
                        new Thread(session, "chat-stub-session").start();
                    }
                } catch (IOException e) {
                    // stopped
                }
            }
        }, "chat-stub-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    /** The reports users sent (147), oldest first: of posts and of users. */
    public List<ReportInfo> getReports() {
        synchronized (buzz) {
            return new ArrayList<ReportInfo>(buzz.reports);
        }
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
        dropConnections();
    }

    /**
     * Closes every session, as a server restart would.
     */
    public void dropConnections() {
        List<Session> all;
        synchronized (this) {
            all = new ArrayList<Session>(sessions);
        }
        for (Session s : all) {
            s.close();
        }
    }

    /**
     * Tells every session to connect to another server, as a server about to go down would.
     */
    public void switchServer() {
        List<Session> all;
        synchronized (this) {
            all = new ArrayList<Session>(sessions);
        }
        for (Session s : all) {
            s.send(0, new byte[] {1});
        }
    }

    /**
     * Sends error info of the given type to every session where the account is logged in.
     */
    public void sendErrorInfo(String account, int type) {
        for (Session s : loggedIn(account)) {
            s.send(32, new ErrorInfo$Builder().Type(type).build());
        }
    }

    /** Whether another user than the one given has chosen the ID. */
    synchronized boolean uniqueIdTaken(String uniqueId, User self) {
        for (User user : users.values()) {
            if (user != self && uniqueId.equalsIgnoreCase((String) user.settings.get("unique_id"))) {
                return true;
            }
        }
        return false;
    }

    /** A setting the account sent (e.g. "last_seen_hidden", "notification"), or null. */
    public synchronized Object getSetting(String account, String key) {
        User user = users.get(account);
        return user == null ? null : user.settings.get(key);
    }

    /** A user registered from another device; returns its id. */
    public int addUser(String account, String nickname) {
        return addUser(account, nickname, null);
    }

    /** A user registered from another device with the password (as logins send it); returns its id. */
    public synchronized int addUser(String account, String nickname, ByteString password) {
        User user = new User(nextUserId++, account, password);
        user.nickname = nickname;
        users.put(account, user);
        return user.userId;
    }

    /** The two accounts become buddies, as when the second accepts the first's buddy request. */
    public void makeBuddies(String requester, String accepter) {
        buddies.makeBuddies(getUserId(requester), getUserId(accepter));
    }

    /** The account of the provider is bound to the user of the login account, as its bind would. */
    public void bindAccount(String account, String provider, String boundAccount) {
        contacts.bind(getUserId(account), provider, boundAccount);
    }

    /** A public account (a user the server made, named name); returns its id. */
    public int addService(String name) {
        int id = addUser("service/" + name, name);
        services.add(id, name);
        return id;
    }

    public synchronized int getUserId(String account) {
        User user = users.get(account);
        return user == null ? 0 : user.userId;
    }

    /** The push token the account submitted for the source, or null. */
    public synchronized String getDeviceToken(String account, String source) {
        User user = users.get(account);
        ByteString token = user == null ? null : user.deviceTokens.get(source);
        return token == null ? null : new String(token.toByteArray(), java.nio.charset.Charset.forName("UTF-8"));
    }

    /** The last verification code sent to the number (the account), as its phone got it; or null. */
    public String getSentCode(String account) {
        return verification.sentCode(account);
    }

    private synchronized List<Session> loggedIn(String account) {
        List<Session> found = new ArrayList<Session>();
        for (Session s : sessions) {
            if (s.loggedIn && s.user.account.equals(account)) {
                found.add(s);
            }
        }
        return found;
    }

    private void handle(Session session, int command, byte[] body) throws IOException {
        if (!session.loggedIn && !OPEN_COMMANDS.contains(command)) {
            session.send(32, new ErrorInfo$Builder().Type(64).build());
            return;
        }
        switch (command) {
            case 4:
                login(session, wire.parseFrom(body, OAuthLogin.class));
                break;
            case 5:
                finishRegistration(session, wire.parseFrom(body, FillFinishReg.class));
                break;
            case 7: {
                ChangeNotification change = wire.parseFrom(body, ChangeNotification.class);
                synchronized (this) {
                    session.user.settings.put("notification", change.Enabled);
                    session.user.settings.put("silence", change.TimeSilence);
                }
                ack(session, change.RequestId, null);
                break;
            }
            case 9: {
                ChangePassword change = wire.parseFrom(body, ChangePassword.class);
                boolean matches;
                synchronized (this) {
                    matches = session.user.password.equals(change.OldPassword);
                    if (matches) {
                        session.user.password = change.NewPassword;
                    }
                }
                ack(session, change.RequestId, matches ? null : 96);
                break;
            }
            case 11: {
                ChangePluginNotification change = wire.parseFrom(body, ChangePluginNotification.class);
                synchronized (this) {
                    session.user.settings.put("plugin." + change.Tag, change.Enabled);
                }
                ack(session, change.RequestId, null);
                break;
            }
            case 129: {
                ChatInfo2 chat = wire.parseFrom(body, ChatInfo2.class);
                session.send(131, new Chat2Ack$Builder().MsgId(chat.MsgId).build());
                deliver(chat.UserId, 130, new ChatInfo2$Builder().FromId(session.user.userId).MsgId(chat.MsgId)
                        .type(chat.type).Message(chat.Message).MetaTag(chat.MetaTag).SubMetaTag(chat.SubMetaTag)
                        .Options(chat.Options).Timestamp(now()).build());
                break;
            }
            case 119: {
                ChatAckRemote ack = wire.parseFrom(body, ChatAckRemote.class);
                if (ack.MsgPairs != null) {
                    for (Chat2AckRemote pair : ack.MsgPairs) {
                        deliver(pair.UserId, 132,
                                new RemoteChat2Ack$Builder().FromId(session.user.userId).MsgId(pair.MsgId).build());
                    }
                }
                break;
            }
            case 122: {
                RequestUserInfoList request = wire.parseFrom(body, RequestUserInfoList.class);
                List<RequestUserInfoResult> infos = new ArrayList<RequestUserInfoResult>();
                synchronized (this) {
                    for (RequestUserInfoSingle single : request.Requests == null ? new ArrayList<RequestUserInfoSingle>() : request.Requests) {
                        User user = userById(single.UserId);
                        if (user != null) {
                            infos.add(new RequestUserInfoResult$Builder().UserId(user.userId)
                                    .UserInfo(new Auth.Buddy.S2C.UserInfo$Builder().Nickname(user.nickname)
                                            .Gender(user.gender).Icon(user.avatar).Version(user.settings.containsKey("profile_version")
                                                    ? (Integer) user.settings.get("profile_version") : user.nickname == null ? 0 : 1).build())
                                    .build());
                        }
                    }
                }
                session.send(138, new RequestUserInfoListResult$Builder().RequestId(request.RequestId).UserInfos(infos).build());
                break;
            }
            case 51: {
                LastSeenSetting setting = wire.parseFrom(body, LastSeenSetting.class);
                synchronized (this) {
                    session.user.settings.put("last_seen_hidden", setting.disable != null && setting.disable != 0);
                }
                ack(session, setting.RequestId, null);
                break;
            }
            case 52: {
                GetLastSeenTime request = wire.parseFrom(body, GetLastSeenTime.class);
                int lastSeen = 0;
                synchronized (this) {
                    User target = userById(request.targetid);
                    if (target != null && !Boolean.TRUE.equals(target.settings.get("last_seen_hidden"))) {
                        lastSeen = loggedIn(target.account).isEmpty() ? target.lastSeen : now();
                    }
                }
                session.send(52, new LastSeenTime$Builder().RequestId(request.RequestId)
                        .targetid(request.targetid).lastseen(lastSeen).build());
                break;
            }
            case BuddyServer.ONLINE_LIST:
            case BuddyServer.LIST:
            case BuddyServer.DELETE:
            case BuddyServer.SIGNATURES:
            case BuddyServer.INFO:
            case BuddyServer.NICKNAME:
            case BuddyServer.RESULT_ACK:
            case BuddyServer.REQUEST:
            case BuddyServer.RESULT:
            case BuddyServer.BAN:
            case BuddyServer.UNBAN:
            case BuddyServer.BLACKLIST:
            case BuddyServer.NOTIFICATION:
                buddies.handle(session, command, body);
                break;
            case ProfileServer.CHANGE:
                profiles.handle(session, body);
                break;
            case DiscussionServer.CHANNEL:
                discussions.handle(session, body);
                break;
            case LookAroundServer.COMMAND:
                lookAround.handle(session, body);
                break;
            case 144: {
                DeviceTokenSubmit submit = wire.parseFrom(body, DeviceTokenSubmit.class);
                synchronized (this) {
                    session.user.deviceTokens.put(submit.Source, submit.DeviceToken);
                }
                break;
            }
            case 145: {
                DeviceTokenRemove remove = wire.parseFrom(body, DeviceTokenRemove.class);
                synchronized (this) {
                    if (remove.DeviceToken.equals(session.user.deviceTokens.get(remove.Source))) {
                        session.user.deviceTokens.remove(remove.Source);
                    }
                }
                break;
            }
            case ContactServer.BIND:
            case ContactServer.UPDATE:
            case ContactServer.BOUND_ACCOUNTS:
            case ContactServer.UNBIND:
            case ContactServer.LIST:
                contacts.handle(session, command, body);
                break;
            case ClubServer.CHANNEL:
                clubs.handle(session, body);
                break;
            case BarsServer.CHANNEL:
                bars.handle(session, body);
                break;
            case BuzzServer.NEARBY_CHANNEL:
            case BuzzServer.DAILY_CHANNEL:
                buzz.handle(session, command, body);
                break;
            case BuzzServer.REPORT:
                buzz.report(session, body);
                break;
            case P2PServer.REQUEST:
            case P2PServer.RESPONSE:
                calls.handle(session, command, body);
                break;
            case ServiceServer.ADD:
            case ServiceServer.REMOVE:
            case ServiceServer.QUERY:
                services.handle(session, command, body);
                break;
            case 254:
                session.send(254, body);
                break;
            default:
                System.out.println("chat stub: command " + command + " not handled");
        }
    }

    private void login(Session session, OAuthLogin login) throws IOException {
        OAuthRawInfo raw = wire.parseFrom(login.OAuthInfo.toByteArray(), OAuthRawInfo.class);
        boolean verifying = Boolean.TRUE.equals(login.IsNew);
        if (verifying && !verification.verify(session, login, raw)) {
            return;
        }
        User user;
        boolean created = false;
        synchronized (this) {
            user = users.get(raw.Account);
            if (user == null) {
                user = new User(nextUserId++, raw.Account, login.Password);
                users.put(raw.Account, user);
                created = true;
            }
        }
        session.user = user;
        if (created || verifying && user.nickname == null) {
            session.send(4, new NeedFinishReg$Builder().UserId(user.userId).build());
        } else if (!verifying && (user.password == null ? !verification.verifiedOn(user.account, login.DeviceId)
                : !user.password.equals(login.Password))) {
            session.send(32, new ErrorInfo$Builder().Type(5).Reason("wrong password").build());
        } else {
            accept(session);
        }
    }

    private void finishRegistration(Session session, FillFinishReg reg) {
        User user = session.user;
        if (user == null || reg.UserId == null || reg.UserId != user.userId) {
            session.send(32, new ErrorInfo$Builder().Type(5).Reason("no registration pending").build());
            return;
        }
        synchronized (this) {
            user.nickname = reg.NickName;
            user.gender = reg.Gender == null ? 0 : reg.Gender;
            user.avatar = reg.AvatarId == null ? 0 : reg.AvatarId;
        }
        accept(session);
    }

    private void accept(Session session) {
        for (Session older : loggedIn(session.user.account)) {
            older.send(32, new ErrorInfo$Builder().Type(8).Reason("logged in elsewhere").build());
            older.close();
        }
        long loginId;
        synchronized (this) {
            loginId = nextLoginId++;
            session.loggedIn = true;
        }
        byte[] id = new byte[8];
        for (int i = 0; i < 8; i++) {
            id[i] = (byte) (loginId >> (56 - 8 * i));
        }
        session.send(254, id);
        User user = session.user;
        session.send(2, new LoginUserInfo$Builder()
                .MyInfo(new UserInfo$Builder().UserId(user.userId).Name(user.account).NickName(user.nickname)
                        .Gender(user.gender).Icon(user.avatar).HasPassword(user.password != null).build())
                .ServerTime((int) (System.currentTimeMillis() / 1000))
                .build());
        List<Object[]> kept;
        synchronized (this) {
            kept = new ArrayList<Object[]>(user.pending);
            user.pending.clear();
        }
        for (Object[] frame : kept) {
            session.send((Integer) frame[0], (byte[]) frame[1]);
        }
        discussions.onLogin(user.userId);
        clubs.onLogin(user.userId);
        buddies.onStatus(user.userId, true);
    }

    /** Sets up a club with the given members (user ids); returns its id. */
    public long addClub(Integer... members) {
        return clubs.addClub(members);
    }

    /** The club is at the place, named as given, as its owner would set it. */
    public void setClubPlace(long clubId, double latitude, double longitude, String location) {
        clubs.setPlace(clubId, latitude, longitude, location);
    }

    /** The club's members get titles (level 1 the first), as its owner would set them. */
    public void setClubTitles(long clubId, String... titles) {
        clubs.setTitles(clubId, titles);
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    synchronized List<User> allUsers() {
        return new ArrayList<User>(users.values());
    }

    synchronized User userById(Integer userId) {
        for (User user : users.values()) {
            if (userId != null && user.userId == userId) {
                return user;
            }
        }
        return null;
    }

    /**
     * Sends a frame to every session of the user, or keeps it until the user logs in.
     */
    private void deliver(Integer userId, int command, Message message) {
        deliver(userId, command, message.toByteArray());
    }

    public synchronized boolean isOnline(int userId) {
        User user = userById(userId);
        return user != null && !loggedIn(user.account).isEmpty();
    }

    void deliver(Integer userId, int command, byte[] body) {
        List<Session> targets;
        synchronized (this) {
            User user = userById(userId);
            if (user == null) {
                return;
            }
            targets = loggedIn(user.account);
            if (targets.isEmpty()) {
                user.pending.add(new Object[] {command, body});
                return;
            }
        }
        for (Session s : targets) {
            s.send(command, body);
        }
    }

    private void ack(Session session, ByteString requestId, Integer errorCode) {
        session.send(10, new RequestAckInfo$Builder().requestid(requestId).ErrorCode(errorCode).build());
    }

    void ack(int userId, ByteString requestId, Integer errorCode) {
        deliver(userId, 10, new RequestAckInfo$Builder().requestid(requestId).ErrorCode(errorCode).build());
    }

    public static void main(String[] args) throws IOException {
        int port = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("chat stub listening on 127.0.0.1:" + port);
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
