package com.veltenex.session;

import Auth.Buddy.C2S.ChangeUserInfo$Builder;
import Auth.Buddy.C2S.ChangeUserInfo$ChangeInfoEx$Builder;
import Auth.Buddy.C2S.ChangeUserInfo$ChangeSignature$Builder;
import Auth.Buddy.S2C.MyLikesResponse;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.UserInfo;
import Auth.Buddy.S2C.UserInfo2;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserIconList$Builder;

import android.util.SparseArray;

import com.squareup.wire.ByteString;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.profile.image.BBDraggableGridViewWithAdd;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The profiles of the users, as stored in the user database and kept in memory once read. Profiles
 * missing or out of date are asked of the server (cmd 109 for one user, 122 for a list); the
 * answers (112, 138) are applied here.
 */
public final class AvatarManager {
    private static final AvatarManager instance = new AvatarManager();
    private static final Map<Integer, BBUserInfo> users = new ConcurrentHashMap<Integer, BBUserInfo>();

    public static AvatarManager getInstance() {
        return instance;
    }

    /**
     * The stored profile; a user not known yet is stored with only his id. Never null.
     */
    public final BBUserInfo getUserInfo(int userId) {
        BBUserInfo user = users.get(userId);
        if (user == null) {
            user = UserDatabaseManager.getNotificationManager().getOrCreateUserById(userId);
            users.put(userId, user);
        }
        return user;
    }

    /** The profile in memory or in the database, or null when the user was never stored. */
    public final BBUserInfo getCachedUserInfo(int userId) {
        BBUserInfo user = users.get(userId);
        if (user == null) {
            user = UserDatabaseManager.getNotificationManager().getUserById(userId);
            if (user != null) {
                users.put(userId, user);
            }
        }
        return user;
    }

    /** The stored profiles of the users, by id; users never stored are left out. */
    public final SparseArray<BBUserInfo> getUserInfos(List<Integer> userIds) {
        SparseArray<BBUserInfo> found = new SparseArray<BBUserInfo>();
        for (Integer userId : userIds) {
            BBUserInfo user = getCachedUserInfo(userId);
            if (user != null) {
                found.put(userId, user);
            }
        }
        return found;
    }

    public final void cacheUser(BBUserInfo userInfo, int userId) {
        users.put(userId, userInfo);
    }

    public final void saveUserInfo(BBUserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        UserDatabaseManager.getNotificationManager().saveUser(userInfo);
    }

    /** Saves a profile whose alias changed, with its alias. */
    public final void updateUser(BBUserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        UserDatabaseManager.getNotificationManager().updateUserWithAlias(userInfo);
    }

    /** True when the stored profile is missing or older than the server's. */
    public final boolean needsRefresh(Integer userId) {
        return !getUserInfo(userId).isValidVersion();
    }

    /**
     * Asks the server for the profiles of userIds (cmd 122); the answer comes as "user_info_list"
     * under requestId. False when it could not be sent.
     */
    public final boolean requestUserInfo(RequestId requestId, Collection<? extends Number> userIds) {
        List<Integer> ids = new ArrayList<Integer>(userIds.size());
        for (Number userId : userIds) {
            ids.add(userId.intValue());
        }
        return ProtocolRequests.requestUserInfoList(requestId, ids) != -1;
    }

    /** Takes out of userIds the users whose stored profile is up to date, leaving those to ask for. */
    public final void removeUpToDateUsers(Collection<? extends Number> userIds) {
        for (Iterator<? extends Number> it = userIds.iterator(); it.hasNext(); ) {
            if (!needsRefresh(it.next().intValue())) {
                it.remove();
            }
        }
    }

    /**
     * Asks the server for the user's profile; callback, if any, runs on the main thread once it is
     * stored.
     */
    public final void requestUserInfo(int userId, Runnable callback) {
        RequestId requestId = new RequestId();
        if (callback != null) {
            EventBus2.register("user_info_list", new UserInfoArrivalListener(requestId, callback), EventBusType.NETWORK_BUS);
        }
        ProtocolRequests.requestUserInfoList(requestId, Collections.singletonList(Integer.valueOf(userId)));
    }

    /** The user's profile has arrived: screens showing him hear it (with his id). */
    public final void refreshUser(int userId) {
        ChatSessionManager.getInstance().getUserInfoEvent().fire(userId);
    }

    /** Asks again for the profiles in memory that are out of date (after a login). */
    public final void refreshAll() {
        List<Integer> outdated = new ArrayList<Integer>();
        for (BBUserInfo user : users.values()) {
            if (!user.isValidVersion()) {
                outdated.add(user.getUserId());
            }
        }
        if (!outdated.isEmpty()) {
            requestUserInfo(new RequestId(), outdated);
        }
    }

    /**
     * Applies a profile from the server (cmd 112, or one of a 138 list) and stores it; one that
     * comes after the user logged out, with no user database open, is dropped.
     */
    public final void updateFromResult(RequestUserInfoResult result) {
        if (UserDatabaseManager.getNotificationManager() == null) {
            return;
        }
        BBUserInfo user = getUserInfo(result.UserId);
        UserInfo info = result.UserInfo;
        if (info != null) {
            if (info.Icon != null) {
                user.setAvatar(info.Icon);
            }
            if (info.Nickname != null) {
                user.setName(info.Nickname);
            }
            if (info.Gender != null) {
                user.setGender(info.Gender);
            }
            if (info.Cover != null) {
                user.setCover(info.Cover);
            }
            if (info.Birthday != null) {
                user.setBirthday(Integer.toString(normalizeBirthday(info.Birthday)));
            }
            if (info.Relationship != null) {
                user.setRelationship(info.Relationship);
            }
            if (info.Version != null) {
                user.setVersion(info.Version);
                user.setServerVersion(info.Version);
            }
        }
        if (result.UniqueId != null) {
            user.setCustomizedId(result.UniqueId);
        }
        user.setUpdateTime(TimeUtil.now());
        saveUserInfo(user);
    }

    /** Stores the extended profile (extra info, avatar list) that came with a profile. */
    public final void updateUserInfo(UserInfo2 info, int userId) {
        if (info == null) {
            return;
        }
        BBUserExtendedInfo extendedInfo = getExtendedInfo(userId);
        if (info.ExtraInfo != null) {
            extendedInfo.setExtraInfo(info.ExtraInfo.toByteArray());
        }
        if (info.IconList != null) {
            extendedInfo.setIconList(info.IconList.toByteArray());
        }
        if (info.Version != null && info.Version >= 0) {
            extendedInfo.setVersion(info.Version);
            UserDatabaseManager.getInstance().dailyCircleUserManager.save(extendedInfo);
        }
    }

    /** Applies the profiles of a list answer (cmd 138), dropped as updateFromResult drops one. */
    public final void updateUserInfos(List<RequestUserInfoResult> results) {
        if (results == null || UserDatabaseManager.getNotificationManager() == null) {
            return;
        }
        for (RequestUserInfoResult result : results) {
            updateFromResult(result);
            updateUserInfo(result.UserInfo2, result.UserId);
            refreshUser(result.UserId);
        }
    }

    /** The user's stored extended profile, or a new one holding his id. Never null. */
    public static BBUserExtendedInfo getExtendedInfo(Integer userId) {
        BBUserExtendedInfo info = UserDatabaseManager.getInstance().dailyCircleUserManager.getExtendedInfo(userId);
        if (info == null) {
            info = new BBUserExtendedInfo();
            info.setUserId(userId);
        }
        return info;
    }

    /** A birthday as yyyyMMdd; anything that is not such a date is 0 (not set). */
    public static int normalizeBirthday(Integer birthday) {
        int value = birthday == null ? 0 : birthday;
        int month = value / 100 % 100;
        int day = value % 100;
        if (value < 19000101 || value > 99991231 || month < 1 || month > 12 || day < 1 || day > 31) {
            return 0;
        }
        return value;
    }

    /** Forgets the profiles in memory (logout). */
    public static void clearCache() {
        users.clear();
    }

    /**
     * Sends the user's profile photos (the primary one first, when one is named) and profile
     * fields (command 111); a my-info given (the Facebook prefill) adds its birthday, relationship
     * and status. False when it could not be sent.
     */
    public static boolean submitProfile(Long primaryAvatarId, ArrayList<Long> avatarIds, LocalUserExtraInfo extraInfo, BBMyInfo myInfo) {
        ArrayList<Long> icons = new ArrayList<Long>(avatarIds);
        if (primaryAvatarId != null && primaryAvatarId.longValue() != 0 && icons.remove(primaryAvatarId)) {
            icons.add(0, primaryAvatarId);
        }
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        builder.NewIconList(ByteString.of(new LocalUserIconList$Builder().iconId(icons).build().toByteArray()));
        if (extraInfo != null) {
            builder.NewExtraInfo(ByteString.of(extraInfo.toByteArray()));
        }
        if (myInfo != null) {
            builder.NewInfoEx(new ChangeUserInfo$ChangeInfoEx$Builder().BirthDay(myInfo.getBirthday())
                    .Relationship(myInfo.getRelationship()).build());
            if (myInfo.getSignature() != null) {
                builder.NewSignature(new ChangeUserInfo$ChangeSignature$Builder()
                        .Signature(ByteString.of(myInfo.getSignature().getBytes())).build());
            }
        }
        return ProtocolRequests.sendChangeUserInfo(builder.build());
    }

    /**
     * Whether the user has told the profile's basics: a name, a gender and a birthday.
     */
    public final boolean isProfileComplete(int userId) {
        BBUserInfo info = getUserInfo(userId);
        String birthday = info.getBirthday();
        return info.getName() != null && info.getName().length() > 0 && info.getGender() != 2
                && birthday != null && birthday.length() > 0 && !birthday.equals("0");
    }

    /**
     * How many more photos the user's profile takes: the photo grid's slots less the photos his
     * profile holds (the default avatar, id 1, takes none).
     */
    public final int getMaxAvatarCount(int userId) {
        int used = 0;
        for (Long id : getExtendedInfo(userId).getParsedIconList()) {
            if (id.longValue() != 1L) {
                used++;
            }
        }
        return Math.max(0, BBDraggableGridViewWithAdd.MAX_ITEMS - used);
    }

    /**
     * Whether the user has set an avatar (a stored avatar id).
     */
    public final boolean hasAvatar(int userId) {
        return getUserInfo(userId).getAvatar() != 0;
    }

    /** Stores the signature the server sent for the user. */
    public final void updateSignature(int userId, String signature) {
        BBUserInfo user = getUserInfo(userId);
        user.setSignature(signature);
        saveUserInfo(user);
    }

    /** Marks the users the server lists as liked by this user (command 49). */
    public final void updateLikes(MyLikesResponse response) {
        if (response.UserId != null) {
            for (Integer userId : response.UserId) {
                BBUserInfo user = getUserInfo(userId);
                user.setLike(true);
                saveUserInfo(user);
            }
        }
    }
}
