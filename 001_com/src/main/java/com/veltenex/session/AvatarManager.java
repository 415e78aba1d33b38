package com.veltenex.session;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabaseManager;

/**
 * The profiles of the users, as stored in the user database.
 */
public final class AvatarManager {
    private static final AvatarManager instance = new AvatarManager();

    public static AvatarManager getInstance() {
        return instance;
    }

    /**
     * The stored profile; a user not known yet is stored with only his id. Never null.
     */
    public final BBUserInfo getUserInfo(int userId) {
        return UserDatabaseManager.getNotificationManager().getOrCreateUserById(userId);
    }

    /**
     * Whether the user has set an avatar (a stored avatar id).
     */
    public final boolean hasAvatar(int userId) {
        return getUserInfo(userId).getAvatar() != 0;
    }
}
