package com.zalsabex.bars.data;

import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The like row of a thread: whether the user likes it and its like count, both with the user's
 * like or unlike still on its way counted in, and the users who like it, newest first.
 */
public class BTBarPostLikeInfo {
    private final long mThreadId;

    public BTBarPostLikeInfo(long threadId) {
        mThreadId = threadId;
    }

    public long getThreadId() {
        return mThreadId;
    }

    private DBBarThreadInfo thread() {
        DBBarThreadInfo info = DatabaseManager.getInstance().getBarThreadDao().get(mThreadId);
        return info != null ? info : new DBBarThreadInfo(mThreadId);
    }

    public boolean isThreadLiked() {
        return (thread().getLiked() == DBBarThreadInfo.LIKED)
                ^ BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadId);
    }

    public int getThreadLikeCount() {
        DBBarThreadInfo info = thread();
        return BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadId,
                info.getLiked() == DBBarThreadInfo.LIKED, info.getLikeCount());
    }

    /**
     * The list is asked for when none is stored, as after a like or unlike.
     */
    public boolean needRequestThreadLikedUserList() {
        return thread().getLikedUserIdList() == null;
    }

    public ArrayList<Integer> getLikedUserIdArrayList() {
        return decode(thread().getLikedUserIdList());
    }

    /**
     * The users known to the avatar cache, in list order.
     */
    public ArrayList<BBUserInfo> getLikedUserInfoArrayList() {
        ArrayList<BBUserInfo> users = new ArrayList<BBUserInfo>();
        for (Integer userId : getLikedUserIdArrayList()) {
            BBUserInfo user = AvatarManager.getInstance().getUserInfo(userId);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * The stored form of a user id list: four bytes each, big-endian.
     */
    public static byte[] encode(ArrayList<Integer> userIds) {
        ByteBuffer buffer = ByteBuffer.allocate(userIds.size() * 4);
        for (Integer userId : userIds) {
            buffer.putInt(userId);
        }
        return buffer.array();
    }

    public static ArrayList<Integer> decode(byte[] data) {
        ArrayList<Integer> userIds = new ArrayList<Integer>();
        if (data != null) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            while (buffer.remaining() >= 4) {
                userIds.add(buffer.getInt());
            }
        }
        return userIds;
    }
}
