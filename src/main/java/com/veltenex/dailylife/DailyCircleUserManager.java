package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.orm.main.UserDatabaseManager;

import java.util.Collection;

/**
 * The users of the Buzz circles.
 */
public final class DailyCircleUserManager {
    private static final DailyCircleUserManager instance = new DailyCircleUserManager();

    public static DailyCircleUserManager getInstance() {
        return instance;
    }

    /**
     * The stored users of the circle; null when they can't be read.
     */
    public final Collection<BBDailyCircleUserInfo> getCircleUsers(Integer circleId) {
        return UserDatabaseManager.getInstance().getDailyLifeManager().getCircleUsers(circleId);
    }
}
