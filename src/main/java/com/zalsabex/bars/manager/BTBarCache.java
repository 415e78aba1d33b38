package com.zalsabex.bars.manager;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Members' standing in bars as fetched in this session, and when each bar's info was last
 * fetched; a bar whose info is older than ten minutes is asked for again. A logout ends the session.
 */
public final class BTBarCache implements LogoutListener {

    private static final long BAR_INFO_VALID_MS = 10 * 60 * 1000;

    private static final BTBarCache sInstance = new BTBarCache();

    private final HashMap<String, DBBarMemberInfo> mMembers = new HashMap<String, DBBarMemberInfo>();
    private final HashMap<Integer, Long> mBarUpdateTimes = new HashMap<Integer, Long>();

    private BTBarCache() {
        LogoutManager.getInstance().addListener(this);
    }

    @Override
    public synchronized void logout() {
        mMembers.clear();
        mBarUpdateTimes.clear();
    }

    public static BTBarCache getInstance() {
        return sInstance;
    }

    /**
     * The member fetched in this session, else the stored one, else null.
     */
    public synchronized DBBarMemberInfo getMemberInfo(int barId, int userId) {
        DBBarMemberInfo member = mMembers.get(DBBarMemberInfo.key(barId, userId));
        return member != null ? member : DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
    }

    public synchronized void putMemberInfo(DBBarMemberInfo member) {
        mMembers.put(DBBarMemberInfo.key(member.getBarId(), member.getUserId()), member);
    }

    /**
     * The users of the bar whose member info has not been fetched in this session.
     */
    public synchronized HashSet<Integer> batchCheckMemberInfo(int barId, Collection<? extends Number> userIds) {
        HashSet<Integer> missing = new HashSet<Integer>();
        for (Number userId : userIds) {
            if (!mMembers.containsKey(DBBarMemberInfo.key(barId, userId.intValue()))) {
                missing.add(userId.intValue());
            }
        }
        return missing;
    }

    public synchronized void setBarLastUpdateTime(int barId) {
        mBarUpdateTimes.put(barId, System.currentTimeMillis());
    }

    public synchronized boolean isBarLastUpdateTimeOutDated(int barId) {
        Long time = mBarUpdateTimes.get(barId);
        return time == null || System.currentTimeMillis() - time > BAR_INFO_VALID_MS;
    }
}
