package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.orm.main.UserDatabaseManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's Buzz circles as last read from the store; reload reads them again.
 */
public final class CircleManager {
    private static final CircleManager instance = new CircleManager();

    private List<BBDailyCircleInfo> circles = Collections.emptyList();

    public static CircleManager getInstance() {
        return instance;
    }

    public final synchronized void reload() {
        List<BBDailyCircleInfo> stored = UserDatabaseManager.getInstance().getDailyLifeManager().getDailyCircles();
        circles = stored == null ? Collections.<BBDailyCircleInfo>emptyList() : stored;
    }

    public final synchronized List<BBDailyCircleInfo> getAllCircles() {
        return new ArrayList<BBDailyCircleInfo>(circles);
    }

    public final synchronized BBDailyCircleInfo getCircle(int circleId) {
        for (BBDailyCircleInfo circle : circles) {
            if (circle.getCircleId() == circleId) {
                return circle;
            }
        }
        return null;
    }

    public final List<Integer> getMemberIds(int circleId) {
        List<Integer> ids = new ArrayList<Integer>();
        List<BBDailyCircleUserInfo> users = UserDatabaseManager.getInstance().getDailyLifeManager().getCircleUsers(circleId);
        if (users != null) {
            for (BBDailyCircleUserInfo user : users) {
                ids.add(Integer.valueOf(user.getUserId()));
            }
        }
        return ids;
    }

    public final int getMemberCount(int circleId) {
        return getMemberIds(circleId).size();
    }
}
