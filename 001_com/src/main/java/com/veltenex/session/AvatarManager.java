package com.veltenex.session;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;

import java.util.Collections;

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

    /**
     * Asks the server for the user's profile; callback runs on the main thread once it is stored.
     */
    public final void requestUserInfo(int userId, Runnable callback) {
        RequestId requestId = new RequestId();
        EventBus2.register("user_info_list", new UserInfoArrivalListener(requestId, callback), EventBusType.NETWORK_BUS);
        ProtocolRequests.requestUserInfoList(requestId, Collections.singletonList(Integer.valueOf(userId)));
    }
}
