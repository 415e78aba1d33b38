package com.zalsabex.bars.data;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;

/**
 * A thread as the screens show it, read from its stored row (forceReload reads it again). A
 * thread not stored yet reads as empty, with the bar id it was made with.
 */
public class BTBarThreadInfo {
    /**
     * How the Hive tab shows a thread: a thread with replies shows them as well (CONTENT_MULTI).
     */
    public enum HiveType {
        CONTENT_SINGLE, CONTENT_MULTI
    }

    private final long mThreadId;
    private final int mBarId;
    private DBBarThreadInfo mInfo;
    private boolean mStored;

    public BTBarThreadInfo(long threadId) {
        this(-1, threadId);
    }

    public BTBarThreadInfo(int barId, long threadId) {
        mBarId = barId;
        mThreadId = threadId;
        forceReload();
    }

    public void forceReload() {
        DBBarThreadInfo info = DatabaseManager.getInstance().getBarThreadDao().get(mThreadId);
        mStored = info != null;
        mInfo = mStored ? info : new DBBarThreadInfo(mThreadId);
    }

    public long getThreadId() {
        return mThreadId;
    }

    public int getBarId() {
        return mInfo.getBarId() > 0 ? mInfo.getBarId() : mBarId;
    }

    public String getTitle() {
        return mInfo.getSubject() != null ? mInfo.getSubject() : "";
    }

    public int getAuthorId() {
        return mInfo.getUserId();
    }

    public int getFlag() {
        return mInfo.getFlag();
    }

    public boolean isSticky() {
        return (mInfo.getFlag() & DBBarThreadInfo.FLAG_STICKY) != 0;
    }

    public int getUpdateTime() {
        return mInfo.getUpdateTime();
    }

    public int getStatTime() {
        return mInfo.getStatTime();
    }

    public int getLiked() {
        return mInfo.getLiked();
    }

    public int getLikeCount() {
        return mInfo.getLikeCount();
    }

    public int getCommentCount() {
        return mInfo.getCommentCount();
    }

    public long getFirstPostId() {
        return mInfo.getFirstPostId();
    }

    public int getTotalFloorNum() {
        return mInfo.getTotalFloorNum();
    }

    public void setTotalFloorNum(int totalFloorNum) {
        mInfo.setTotalFloorNum(totalFloorNum);
        save();
    }

    /**
     * The floor count as shown: 1234 is "1.2K".
     */
    public String getTotalFloorHumanReadable() {
        int total = mInfo.getTotalFloorNum();
        return total < 1000 ? String.valueOf(total) : String.format("%.1fK", total / 1000f);
    }

    public int getLastReadFloorNum() {
        return mInfo.getLastReadFloorNum();
    }

    public void setLastReadFloorNum(int floorNum) {
        mInfo.setLastReadFloorNum(floorNum);
        save();
    }

    /**
     * The floors there are now count as read.
     */
    public void setLastReadJustNow() {
        mInfo.setLastReadTotalFloorNum(mInfo.getTotalFloorNum());
        save();
    }

    /**
     * Whether the user likes the thread has not been told by the server yet.
     */
    public boolean needRequestGetLikeStatus() {
        return mInfo.getLiked() == DBBarThreadInfo.LIKE_DEFAULT;
    }

    public boolean isNeedRequestFromServer() {
        return mInfo.isNeedRequestFromServer();
    }

    public HiveType getHiveType() {
        return mInfo.getTotalFloorNum() > 1 ? HiveType.CONTENT_MULTI : HiveType.CONTENT_SINGLE;
    }

    public boolean isStatusValid() {
        return !mInfo.isDirty() && mInfo.getStatus() == 0;
    }

    public String getBarCoverId() {
        return BTBarManager.getCover(getBarId());
    }

    private void save() {
        // a thread not stored yet stays so until its info arrives
        if (mStored) {
            DatabaseManager.getInstance().getBarThreadDao().save(mInfo);
        }
    }
}
