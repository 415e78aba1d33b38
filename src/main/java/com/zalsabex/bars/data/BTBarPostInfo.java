package com.zalsabex.bars.data;

import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;

import java.util.List;

/**
 * A post (floor) as the screens show it, read from its stored row, with its author's standing in
 * the bar from the member cache.
 */
public class BTBarPostInfo {
    private final long mPostId;
    private DBBarPostInfo mInfo;
    private DBBarMemberInfo mMember;

    public BTBarPostInfo(long postId) {
        mPostId = postId;
        forceReload();
    }

    public void forceReload() {
        DBBarPostInfo info = DatabaseManager.getInstance().getBarPostDao().get(mPostId);
        mInfo = info != null ? info : new DBBarPostInfo(mPostId);
        reloadMember();
    }

    public void reloadMember() {
        mMember = BTBarCache.getInstance().getMemberInfo(mInfo.getBarId(), (int) mInfo.getUserId());
    }

    public long getPostId() {
        return mPostId;
    }

    public int getBarId() {
        return mInfo.getBarId();
    }

    public long getThreadId() {
        return mInfo.getThreadId();
    }

    public long getUserId() {
        return mInfo.getUserId();
    }

    public int getFloorNum() {
        return mInfo.getFloor();
    }

    public int getPostIndex() {
        return mInfo.getFloor();
    }

    public boolean isFirstFloor() {
        return mInfo.getFloor() == 1;
    }

    public String getContent() {
        return mInfo.getContent() != null ? mInfo.getContent() : "";
    }

    public int getCreateTime() {
        return mInfo.getCreateTime();
    }

    public int getCommentCount() {
        return mInfo.getCommentCount();
    }

    public int getLikeCount() {
        return mInfo.getLikeCount();
    }

    public boolean isLiked() {
        return mInfo.isLikingPost();
    }

    /**
     * The author's standing in the bar, null until his member info has arrived.
     */
    public DBBarMemberInfo getMemberInfo() {
        return mMember;
    }

    public List<DBBarCommentInfo> getComments() {
        return DatabaseManager.getInstance().getBarCommentDao().getByPost(mPostId);
    }
}
