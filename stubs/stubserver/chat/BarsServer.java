/*
 * Stand-in forum (bars) part of the stand-in chat server (not the real one). The client sends its
 * forum requests on channel command 163, the forum command in the first body byte, then a Wire
 * message of com.zalsabex.bars.protocol.cmd carrying the request id; each answer goes back the same
 * way under the same forum command. The forum lives in memory and every answer is computed from
 * what was received:
 *   3  recommended threads (the most liked, with the list's version; none when the version is held)
 *   4  bar info            17/18 join/leave      20 member info       21 check-in (once a day,
 *   35 thread info          36 recent threads     39 popular threads   40 editor's choice threads
 *   41 thread flags (moderators; at most 3 sticky)                     42 report
 *   45 new thread (members; its text is floor 1)  51 post info         52 a thread's posts
 *   55 post like            64 comment            66/67 comments       80 is a thread liked
 *   81 who likes a thread   82/83 like/unlike a thread                 96 user stats  101 hide stats
 *   97-100 a user's threads, posts, comments and liked threads, newest first
 *   43/53/65 removal of a thread, post or comment (its author or a moderator)
 * Membership: role -1 none, 0 member, 1 admin, 2 owner; status 0 member, 2 kicked, 3 banned.
 * A thread's views count the reads of its first page (52); 52 leaves removed posts out, and lists
 * none of a removed thread.
 * XP: 10 a check-in, 5 to a thread's author for each like; level = 1 + XP / 100.
 * createBar, setRole, addThread, addPost and remove (a bar, thread or post) stand for the forum's
 * own administration and the other users.
 */
package stubserver.chat;

import com.zalsabex.bars.protocol.cmd.BarExtraInfo$Builder;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2$Builder;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.BarInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.zalsabex.bars.protocol.cmd.CreateThread;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo$Builder;
import com.zalsabex.bars.protocol.cmd.LikeInfo;
import com.zalsabex.bars.protocol.cmd.LikeInfo$Builder;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseLikeInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseUserStats$Builder;
import com.zalsabex.bars.protocol.cmd.SetPostLike;
import com.zalsabex.bars.protocol.cmd.SetUserStats;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag;
import com.zalsabex.bars.protocol.cmd.UserStats$Builder;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BarsServer {
    static final int CHANNEL = 163;
    private static final int PAGE = 20;
    private static final int STICKY = 1, FULL_STICKY = 2, EDITOR_CHOICE = 4;

    private final Wire wire = new Wire();
    private final Map<Integer, Bar> bars = new HashMap<Integer, Bar>();
    private final Map<Long, Thread> threads = new HashMap<Long, Thread>();
    private final Map<Long, Post> posts = new HashMap<Long, Post>();
    private final Set<Integer> hiddenStats = new HashSet<Integer>();
    private long nextId = 1;

    static final class Member {
        int role = -1;
        int status;
        int score;
        int checkInCount;
        int checkInScore;
        int likeThreadScore;
        int recoveryTime;
        long lastCheckInDay = -1;
    }

    static final class Bar {
        final int id;
        final String name;
        final String description;
        final Map<Integer, Member> members = new HashMap<Integer, Member>();
        final List<Long> sticky = new ArrayList<Long>();
        Long fullSticky;
        final List<Long> threads = new ArrayList<Long>();
        int updateTime;
        boolean removed;

        Bar(int id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }

        int memberCount() {
            int count = 0;
            for (Member m : members.values()) {
                count += m.role >= 0 && m.status == 0 ? 1 : 0;
            }
            return count;
        }
    }

    static final class Thread {
        long id;
        int barId;
        int userId;
        String subject;
        int flag;
        int createTime;
        int updateTime;
        final List<Long> posts = new ArrayList<Long>();
        /** likers, newest first */
        final List<Integer> likes = new ArrayList<Integer>();
        /** how often its first page was read */
        long views;
        boolean removed;
    }

    static final class Post {
        long id;
        int barId;
        long threadId;
        int userId;
        int floor;
        String content;
        int createTime;
        int updateTime;
        final Set<Integer> likes = new HashSet<Integer>();
        final List<CommentInfo> comments = new ArrayList<CommentInfo>();
        boolean removed;
    }

    /**
     * Opens a bar; the given user is its owner (0 for none).
     */
    public synchronized void createBar(int barId, String name, String description, int ownerId) {
        Bar bar = new Bar(barId, name, description);
        bar.updateTime = now();
        bars.put(barId, bar);
        if (ownerId > 0) {
            member(bar, ownerId).role = 2;
        }
    }

    /**
     * Sets a user's role and status in a bar, as its owner or the forum's staff would.
     */
    public synchronized void setRole(int barId, int userId, int role, int status, int recoveryTime) {
        Member m = member(bars.get(barId), userId);
        m.role = role;
        m.status = status;
        m.recoveryTime = recoveryTime;
    }

    /**
     * Removes a bar (id as an int), a thread or a post (ids as longs), as its moderators would.
     */
    public synchronized void remove(Number id) {
        if (id instanceof Integer) {
            bars.get(id).removed = true;
        } else if (threads.containsKey(id)) {
            threads.get(id).removed = true;
        } else {
            posts.get(id).removed = true;
        }
    }

    void handle(ChatServer.Session session, byte[] body) throws IOException {
        int command = body[0] & 0xFF;
        byte[] msg = Arrays.copyOfRange(body, 1, body.length);
        int me = session.user.userId;
        Message answer;
        synchronized (this) {
            answer = answer(command, msg, me);
        }
        if (answer == null) {
            System.out.println("chat stub: forum command " + command + " not handled");
            return;
        }
        byte[] data = answer.toByteArray();
        byte[] frame = new byte[data.length + 1];
        frame[0] = (byte) command;
        System.arraycopy(data, 0, frame, 1, data.length);
        session.send(CHANNEL, frame);
    }

    private Message answer(int command, byte[] msg, int me) throws IOException {
        switch (command) {
            case 3: {
                RequestObjectList req = wire.parseFrom(msg, RequestObjectList.class);
                List<Thread> ranked = new ArrayList<Thread>();
                for (Thread thread : threads.values()) {
                    if (!thread.removed && !bars.get(thread.barId).removed) {
                        ranked.add(thread);
                    }
                }
                Collections.sort(ranked, new Comparator<Thread>() {
                    public int compare(Thread a, Thread b) {
                        return b.likes.size() != a.likes.size() ? b.likes.size() - a.likes.size() : Long.compare(b.id, a.id);
                    }
                });
                List<ThreadInfo> list = new ArrayList<ThreadInfo>();
                List<Long> ids = new ArrayList<Long>();
                for (Thread thread : ranked.subList(0, Math.min(PAGE, ranked.size()))) {
                    list.add(threadInfo(thread));
                    ids.add(thread.id);
                }
                // the list's version changes with its threads and their order
                int version = ids.hashCode();
                return new ResponseThreadInfo$Builder().requestid(req.requestid).error(0).version(version)
                        .threads(req.version != null && req.version == version ? new ArrayList<ThreadInfo>() : list).build();
            }
            case 4: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                List<BarInfo> found = new ArrayList<BarInfo>();
                for (ObjectInfo obj : req.objs) {
                    Bar bar = bars.get((int) (long) obj.objid);
                    found.add(bar != null ? barInfo(bar) : new BarInfo$Builder().barid((int) (long) obj.objid).name("")
                            .membercount(0).status(1).updatetime(0).build());
                }
                return new ResponseBarInfo$Builder().requestid(req.requestid).error(0).bars(found).build();
            }
            case 17:
            case 18: {
                UpdateBarMember req = wire.parseFrom(msg, UpdateBarMember.class);
                Bar bar = bars.get(req.barid);
                if (bar == null) {
                    return members(req.requestid, 16, null);
                }
                Member m = member(bar, me);
                if (command == 17) {
                    if ((m.status == 2 || m.status == 3) && m.recoveryTime > now()) {
                        return members(req.requestid, 5, memberInfo(bar.id, me, m));
                    }
                    m.role = Math.max(m.role, 0);
                    m.status = 0;
                } else {
                    m.role = -1;
                }
                bar.updateTime = now();
                return members(req.requestid, 0, memberInfo(bar.id, me, m));
            }
            case 20: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                Bar bar = bars.get((int) (long) req.superiorid);
                List<MemberInfo> found = new ArrayList<MemberInfo>();
                for (ObjectInfo obj : req.objs) {
                    int userId = (int) (long) obj.objid;
                    found.add(memberInfo(bar.id, userId, member(bar, userId)));
                }
                return new ResponseMemberInfo$Builder().requestid(req.requestid).error(0).members(found).build();
            }
            case 21: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                Bar bar = bars.get((int) (long) req.objs.get(0).objid);
                Member m = member(bar, me);
                if (m.role < 0 || m.status != 0) {
                    return members(req.requestid, 3, memberInfo(bar.id, me, m));
                }
                long today = System.currentTimeMillis() / 86400000L;
                if (m.lastCheckInDay == today) {
                    return members(req.requestid, 2, memberInfo(bar.id, me, m));
                }
                m.lastCheckInDay = today;
                m.checkInCount++;
                m.checkInScore += 10;
                m.score += 10;
                return members(req.requestid, 0, memberInfo(bar.id, me, m));
            }
            case 35: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                List<ThreadInfo> found = new ArrayList<ThreadInfo>();
                for (ObjectInfo obj : req.objs) {
                    Thread thread = threads.get(obj.objid);
                    // one never made is told as removed
                    found.add(thread != null ? threadInfo(thread) : new ThreadInfo$Builder().barid(0).threadid(obj.objid)
                            .updatetime(0).stattime(0).userid(0).subject("").flag(0).likecount(0).commentcount(0)
                            .postcount(0).viewcount(0L).createtime(0).status(1).firstpostid(0L).build());
                }
                return threads(req.requestid, 0, found, null);
            }
            case 36:
            case 39:
            case 40: {
                RequestObjectList req = wire.parseFrom(msg, RequestObjectList.class);
                Bar bar = bars.get((int) (long) req.objid);
                List<Thread> list = new ArrayList<Thread>();
                for (Long id : bar.threads) {
                    Thread thread = threads.get(id);
                    if (!thread.removed && (command != 40 || (thread.flag & EDITOR_CHOICE) != 0)) {
                        list.add(thread);
                    }
                }
                Collections.sort(list, command == 39 ? new Comparator<Thread>() {
                    public int compare(Thread a, Thread b) {
                        return b.likes.size() - a.likes.size();
                    }
                } : new Comparator<Thread>() {
                    public int compare(Thread a, Thread b) {
                        return b.updateTime != a.updateTime ? b.updateTime - a.updateTime : Long.compare(b.id, a.id);
                    }
                });
                int start = start(req.cursor);
                List<ThreadInfo> page = new ArrayList<ThreadInfo>();
                for (int i = start; i < list.size() && i < start + PAGE; i++) {
                    page.add(new ThreadInfo$Builder().barid(bar.id).threadid(list.get(i).id)
                            .updatetime(list.get(i).updateTime).build());
                }
                return threads(req.requestid, 0, page, next(start, PAGE, list.size()));
            }
            case 41: {
                UpdateThreadFlag req = wire.parseFrom(msg, UpdateThreadFlag.class);
                Thread thread = threads.get(req.threadid);
                Bar bar = bars.get(thread.barId);
                if (member(bar, me).role < 1) {
                    return threads(req.requestid, 6, new ArrayList<ThreadInfo>(), null);
                }
                boolean sticky = (req.flag & STICKY) != 0;
                if (sticky && !bar.sticky.contains(thread.id) && bar.sticky.size() >= 3) {
                    return threads(req.requestid, 4, new ArrayList<ThreadInfo>(), null);
                }
                bar.sticky.remove(thread.id);
                if (sticky) {
                    bar.sticky.add(thread.id);
                }
                if ((req.flag & FULL_STICKY) != 0) {
                    if (bar.fullSticky != null && threads.containsKey(bar.fullSticky)) {
                        threads.get(bar.fullSticky).flag &= ~FULL_STICKY;
                    }
                    bar.fullSticky = thread.id;
                } else if (bar.fullSticky != null && bar.fullSticky == thread.id) {
                    bar.fullSticky = null;
                }
                thread.flag = req.flag;
                thread.updateTime = now();
                bar.updateTime = now();
                return threads(req.requestid, 0, Arrays.asList(threadInfo(thread)), null);
            }
            case 42: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                return new CommonAck$Builder().requestid(req.requestid).error(0).build();
            }
            case 45: {
                CreateThread req = wire.parseFrom(msg, CreateThread.class);
                Bar bar = bars.get(req.barid);
                Member m = member(bar, me);
                if (m.role < 0 || m.status != 0) {
                    return threads(req.requestid, 3, new ArrayList<ThreadInfo>(), null);
                }
                Thread thread = new Thread();
                thread.id = nextId++;
                thread.barId = bar.id;
                thread.userId = me;
                thread.subject = req.subject;
                thread.createTime = now();
                thread.updateTime = thread.createTime;
                threads.put(thread.id, thread);
                bar.threads.add(thread.id);
                addPost(thread, me, req.content);
                return threads(req.requestid, 0, Arrays.asList(threadInfo(thread)), null);
            }
            case 51: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                List<PostInfo> found = new ArrayList<PostInfo>();
                for (ObjectInfo obj : req.objs) {
                    Post post = posts.get(obj.objid);
                    found.add(post != null ? postInfo(post) : new PostInfo$Builder().barid(0).threadid(req.superiorid)
                            .postid(obj.objid).updatetime(0).stattime(0).userid(0).floor(0).content("").createtime(0)
                            .likecount(0).commentcount(0).status(1).build());
                }
                return new ResponsePostInfo$Builder().requestid(req.requestid).error(0).posts(found).build();
            }
            case 52: {
                RequestObjectList req = wire.parseFrom(msg, RequestObjectList.class);
                Thread thread = threads.get(req.objid);
                if (thread == null) {
                    return new ResponsePostInfo$Builder().requestid(req.requestid).error(16).build();
                }
                int start = start(req.cursor);
                thread.views += start == 0 ? 1 : 0;
                int size = req.cursor != null && req.cursor.size != null && req.cursor.size > 0 ? req.cursor.size : PAGE;
                // removed posts are left out, and all of a removed thread's
                List<Post> shown = new ArrayList<Post>();
                for (Long id : thread.posts) {
                    if (!posts.get(id).removed && !thread.removed) {
                        shown.add(posts.get(id));
                    }
                }
                List<PostInfo> page = new ArrayList<PostInfo>();
                for (int i = start; i < shown.size() && i < start + size; i++) {
                    page.add(new PostInfo$Builder().postid(shown.get(i).id).updatetime(shown.get(i).updateTime).build());
                }
                return new ResponsePostInfo$Builder().requestid(req.requestid).error(0).posts(page)
                        .cursor(next(start, size, shown.size())).build();
            }
            case 55: {
                SetPostLike req = wire.parseFrom(msg, SetPostLike.class);
                Post post = posts.get(req.postid);
                if (Boolean.TRUE.equals(req.like)) {
                    post.likes.add(me);
                } else {
                    post.likes.remove(me);
                }
                post.updateTime = now();
                return new CommonAck$Builder().requestid(req.requestid).error(0).build();
            }
            case 64: {
                CreateComment req = wire.parseFrom(msg, CreateComment.class);
                Post post = posts.get(req.comment.postid);
                Member m = member(bars.get(post.barId), me);
                if (m.role < 0 || m.status != 0) {
                    return new ResponseCommentInfo$Builder().requestid(req.requestid).error(3).build();
                }
                CommentInfo comment = new CommentInfo$Builder(req.comment).commentid(nextId++).userid(me)
                        .barid(post.barId).threadid(post.threadId).createtime(now()).build();
                post.comments.add(comment);
                post.updateTime = now();
                return new ResponseCommentInfo$Builder().requestid(req.requestid).error(0)
                        .comments(Arrays.asList(comment)).build();
            }
            case 66:
            case 67: {
                RequestObjectList req = wire.parseFrom(msg, RequestObjectList.class);
                Post post = posts.get(req.objid);
                int start = start(req.cursor);
                int size = command == 67 ? 5 : req.cursor != null && req.cursor.size != null ? req.cursor.size : PAGE;
                List<CommentInfo> page = new ArrayList<CommentInfo>();
                for (int i = start; i < post.comments.size() && i < start + size; i++) {
                    page.add(post.comments.get(i));
                }
                return new ResponseCommentInfo$Builder().requestid(req.requestid).error(0).comments(page)
                        .cursor(next(start, size, post.comments.size())).build();
            }
            case 80: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                Thread thread = threads.get(req.objs.get(0).objid);
                List<LikeInfo> likes = new ArrayList<LikeInfo>();
                if (thread.likes.contains(me)) {
                    likes.add(new LikeInfo$Builder().barid(thread.barId).threadid(thread.id).userid(me).build());
                }
                return new ResponseLikeInfo$Builder().requestid(req.requestid).error(0).likes(likes).build();
            }
            case 81: {
                RequestObjectList req = wire.parseFrom(msg, RequestObjectList.class);
                Thread thread = threads.get(req.objid);
                int start = start(req.cursor);
                int size = req.cursor != null && req.cursor.size != null ? req.cursor.size : PAGE;
                List<LikeInfo> page = new ArrayList<LikeInfo>();
                for (int i = start; i < thread.likes.size() && i < start + size; i++) {
                    page.add(new LikeInfo$Builder().barid(thread.barId).threadid(thread.id).userid(thread.likes.get(i))
                            .build());
                }
                return new ResponseLikeInfo$Builder().requestid(req.requestid).error(0).likes(page)
                        .cursor(next(start, size, thread.likes.size())).build();
            }
            case 82:
            case 83: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                Thread thread = threads.get(req.objs.get(0).objid);
                Member author = member(bars.get(thread.barId), thread.userId);
                boolean liked = thread.likes.contains(me);
                if (command == 82 && !liked) {
                    thread.likes.add(0, me);
                    author.likeThreadScore += 5;
                    author.score += 5;
                } else if (command == 83 && liked) {
                    thread.likes.remove(Integer.valueOf(me));
                    author.likeThreadScore -= 5;
                    author.score -= 5;
                }
                return threads(req.requestid, 0, Arrays.asList(threadInfo(thread)), null);
            }
            case 96: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                int userId = (int) (long) req.objs.get(0).objid;
                int threadCount = 0, postCount = 0, commentCount = 0, likeCount = 0;
                for (Thread thread : threads.values()) {
                    threadCount += thread.userId == userId ? 1 : 0;
                    likeCount += thread.likes.contains(userId) ? 1 : 0;
                }
                for (Post post : posts.values()) {
                    postCount += post.userId == userId && post.floor > 1 ? 1 : 0;
                    for (CommentInfo comment : post.comments) {
                        commentCount += comment.userid == userId ? 1 : 0;
                    }
                }
                return new ResponseUserStats$Builder().requestid(req.requestid).error(0).users(Arrays.asList(
                        new UserStats$Builder().userid(userId).isdisable(hiddenStats.contains(userId))
                                .threadcount(threadCount).postcount(postCount).commentcount(commentCount)
                                .likecount(likeCount).build())).build();
            }
            case 97:
            case 98:
            case 99:
            case 100: {
                RequestObjectList req = wire.parseFrom(msg, RequestObjectList.class);
                int userId = (int) (long) req.objid;
                List<Object[]> found = new ArrayList<Object[]>();
                for (Thread thread : threads.values()) {
                    if (command == 97 && thread.userId == userId || command == 100 && thread.likes.contains(userId)) {
                        found.add(new Object[] {thread.createTime, thread.id, thread.barId, thread.id, 0L, 0L});
                    }
                    for (Long id : thread.posts) {
                        Post post = posts.get(id);
                        if (command == 98 && post.userId == userId && post.floor > 1) {
                            found.add(new Object[] {post.createTime, post.id, post.barId, post.threadId, post.id, 0L});
                        }
                        for (CommentInfo comment : command == 99 ? post.comments : new ArrayList<CommentInfo>()) {
                            if (comment.userid == userId) {
                                found.add(new Object[] {comment.createtime, comment.commentid, post.barId, post.threadId,
                                        post.id, comment.commentid});
                            }
                        }
                    }
                }
                Collections.sort(found, new Comparator<Object[]>() {
                    public int compare(Object[] a, Object[] b) {
                        int byTime = (Integer) b[0] - (Integer) a[0];
                        return byTime != 0 ? byTime : Long.compare((Long) b[1], (Long) a[1]);
                    }
                });
                int start = start(req.cursor);
                List<Object[]> page = found.subList(Math.min(start, found.size()), Math.min(start + PAGE, found.size()));
                CursorInfo cursor = next(start, PAGE, found.size());
                if (command == 98) {
                    List<PostInfo> list = new ArrayList<PostInfo>();
                    for (Object[] o : page) {
                        list.add(new PostInfo$Builder().barid((Integer) o[2]).threadid((Long) o[3]).postid((Long) o[4]).build());
                    }
                    return new ResponsePostInfo$Builder().requestid(req.requestid).error(0).posts(list).cursor(cursor).build();
                } else if (command == 99) {
                    List<CommentInfo> list = new ArrayList<CommentInfo>();
                    for (Object[] o : page) {
                        list.add(new CommentInfo$Builder().barid((Integer) o[2]).threadid((Long) o[3]).postid((Long) o[4])
                                .commentid((Long) o[5]).build());
                    }
                    return new ResponseCommentInfo$Builder().requestid(req.requestid).error(0).comments(list).cursor(cursor)
                            .build();
                } else if (command == 100) {
                    List<LikeInfo> list = new ArrayList<LikeInfo>();
                    for (Object[] o : page) {
                        list.add(new LikeInfo$Builder().barid((Integer) o[2]).threadid((Long) o[3]).userid(userId).build());
                    }
                    return new ResponseLikeInfo$Builder().requestid(req.requestid).error(0).likes(list).cursor(cursor).build();
                }
                List<ThreadInfo> list = new ArrayList<ThreadInfo>();
                for (Object[] o : page) {
                    list.add(new ThreadInfo$Builder().barid((Integer) o[2]).threadid((Long) o[3]).build());
                }
                return threads(req.requestid, 0, list, cursor);
            }
            case 43:
            case 53:
            case 65: {
                RequestObjectInfo req = wire.parseFrom(msg, RequestObjectInfo.class);
                long id = req.objs.get(0).objid;
                int barId = (int) (long) req.superiorid;
                boolean moderator = member(bars.get(barId), me).role >= 1;
                int error = 6;
                if (command == 43 && threads.containsKey(id) && (moderator || threads.get(id).userId == me)) {
                    threads.get(id).removed = true;
                    error = 0;
                } else if (command == 53 && posts.containsKey(id) && (moderator || posts.get(id).userId == me)) {
                    posts.get(id).removed = true;
                    error = 0;
                } else if (command == 65) {
                    for (Post post : posts.values()) {
                        for (CommentInfo comment : new ArrayList<CommentInfo>(post.comments)) {
                            if (comment.commentid == id && (moderator || comment.userid == me)) {
                                post.comments.remove(comment);
                                error = 0;
                            }
                        }
                    }
                }
                return new CommonAck$Builder().requestid(req.requestid).error(error).build();
            }
            case 101: {
                SetUserStats req = wire.parseFrom(msg, SetUserStats.class);
                if (Boolean.TRUE.equals(req.isdisable)) {
                    hiddenStats.add(me);
                } else {
                    hiddenStats.remove(me);
                }
                return new CommonAck$Builder().requestid(req.requestid).error(0).build();
            }
            default:
                return null;
        }
    }

    /**
     * A new floor of a thread, by a user, stands for a reply posted on the forum.
     */
    public synchronized long addPost(long threadId, int userId, String content) {
        return addPost(threads.get(threadId), userId, content).id;
    }

    /**
     * A new thread of a bar with its first floor, by a user; returns its id.
     */
    public synchronized long addThread(int barId, int userId, String subject, String content) {
        Thread thread = new Thread();
        thread.id = nextId++;
        thread.barId = barId;
        thread.userId = userId;
        thread.subject = subject;
        thread.createTime = now();
        thread.updateTime = thread.createTime;
        threads.put(thread.id, thread);
        bars.get(barId).threads.add(thread.id);
        addPost(thread, userId, content);
        return thread.id;
    }

    private Post addPost(Thread thread, int userId, String content) {
        Post post = new Post();
        post.id = nextId++;
        post.barId = thread.barId;
        post.threadId = thread.id;
        post.userId = userId;
        post.floor = thread.posts.size() + 1;
        post.content = content;
        post.createTime = now();
        post.updateTime = post.createTime;
        posts.put(post.id, post);
        thread.posts.add(post.id);
        thread.updateTime = now();
        return post;
    }

    private Member member(Bar bar, int userId) {
        Member m = bar.members.get(userId);
        if (m == null) {
            m = new Member();
            bar.members.put(userId, m);
        }
        return m;
    }

    private BarInfo barInfo(Bar bar) {
        return new BarInfo$Builder().barid(bar.id).name(bar.name).membercount(bar.memberCount()).status(bar.removed ? 1 : 0)
                .updatetime(bar.updateTime)
                .extrainfo(new BarExtraInfo$Builder().description(bar.description).build())
                .stickyinfo(new BarExtraInfo2$Builder().stickythreads(new ArrayList<Long>(bar.sticky))
                        .fullystickythread(bar.fullSticky).build())
                .build();
    }

    private static MemberInfo memberInfo(int barId, int userId, Member m) {
        int level = 1 + Math.max(m.score, 0) / 100;
        return new MemberInfo$Builder().barid(barId).userid(userId).role(m.role).status(m.status).level(level)
                .score(m.score).nextlevelscore(level * 100).checkincount(m.checkInCount).checkinscore(m.checkInScore)
                .likethreadscore(m.likeThreadScore).recoverytime(m.recoveryTime).build();
    }

    private Message members(Long requestId, int error, MemberInfo member) {
        List<MemberInfo> list = new ArrayList<MemberInfo>();
        if (member != null) {
            list.add(member);
        }
        return new ResponseMemberInfo$Builder().requestid(requestId).error(error).members(list).build();
    }

    private ThreadInfo threadInfo(Thread thread) {
        int comments = 0;
        for (Long id : thread.posts) {
            comments += posts.get(id).comments.size();
        }
        return new ThreadInfo$Builder().barid(thread.barId).threadid(thread.id).updatetime(thread.updateTime)
                .stattime(thread.updateTime).userid(thread.userId).subject(thread.subject).flag(thread.flag)
                .likecount(thread.likes.size()).commentcount(comments).postcount(thread.posts.size())
                .viewcount(thread.views).createtime(thread.createTime).status(thread.removed ? 1 : 0).firstpostid(thread.posts.get(0)).build();
    }

    private static Message threads(Long requestId, int error, List<ThreadInfo> list, CursorInfo cursor) {
        return new ResponseThreadInfo$Builder().requestid(requestId).error(error).threads(list).cursor(cursor).build();
    }

    private static PostInfo postInfo(Post post) {
        return new PostInfo$Builder().barid(post.barId).threadid(post.threadId).postid(post.id)
                .updatetime(post.updateTime).stattime(post.updateTime).userid(post.userId).floor(post.floor)
                .content(post.content).createtime(post.createTime).likecount(post.likes.size())
                .commentcount(post.comments.size()).status(post.removed ? 1 : 0).build();
    }

    private static int start(CursorInfo cursor) {
        return cursor != null && cursor.start != null && cursor.start > 0 ? cursor.start : 0;
    }

    /**
     * The next page starts where this one ends; -1 when the list ends here.
     */
    private static CursorInfo next(int start, int size, int total) {
        return new CursorInfo$Builder().start(start + size < total ? start + size : -1).size(size).build();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
