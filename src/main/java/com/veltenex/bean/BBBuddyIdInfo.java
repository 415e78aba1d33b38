package com.veltenex.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.Locale;

/**
 * A buddy of the user: the buddy's profile and the chat option set for him (bit 0: muted). Online
 * status and last-seen time are held in memory only.
 */
@DatabaseTable(tableName = "bb_buddy_id_info")
public class BBBuddyIdInfo {
    private static final int OPTION_MUTED = 1;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "userid", foreign = true, foreignAutoRefresh = true, unique = true)
    private BBUserInfo userInfo;

    @DatabaseField(defaultValue = "0")
    private int option;

    private int onlineStatus;

    private int lastSeen = -99;

    /**
     * By first letter, then by name.
     */
    public static class BBBuddyIdInfoAlphabetComparable implements Comparator<BBBuddyIdInfo> {
        @Override
        public int compare(BBBuddyIdInfo lhs, BBBuddyIdInfo rhs) {
            int result = lhs.getAlphabet().compareTo(rhs.getAlphabet());
            return result != 0 ? result : lhs.getDisplayName().compareToIgnoreCase(rhs.getDisplayName());
        }
    }

    public int getId() {
        return id;
    }

    public BBUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getUserId() {
        return userInfo == null ? 0 : userInfo.getUserId();
    }

    /**
     * A row whose user is gone.
     */
    public boolean isEmpty() {
        return userInfo == null;
    }

    public boolean isService() {
        return userInfo != null && userInfo.isService();
    }

    public boolean isValidVersion() {
        return userInfo != null && userInfo.isValidVersion();
    }

    public String getDisplayName() {
        return userInfo == null ? "" : userInfo.getDisplayName();
    }

    /**
     * The upper-case first letter of the name, "#" when it is no letter.
     */
    public String getAlphabet() {
        String name = getDisplayName();
        if (TextUtils.isEmpty(name) || !Character.isLetter(name.charAt(0))) {
            return "#";
        }
        return name.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public boolean isMuted() {
        return (option & OPTION_MUTED) != 0;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public boolean isOnline() {
        return onlineStatus == 1;
    }

    public boolean isOffline() {
        return onlineStatus == 0;
    }

    public int getLastSeenTime() {
        return lastSeen;
    }

    public void setLastSeen(int lastSeen) {
        this.lastSeen = lastSeen;
    }
}
