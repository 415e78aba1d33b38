/*
 * Maps a contact's basic profile row, plus the chats linked to it and an optional alias row
 * reached through a foreign key. Cache freshness compares the stored version with a server version
 * held only in memory, and falls back to the age of the row. Several yes/no settings share one
 * persisted int, extras, which is read and written through bit masks; each getter turns its bit
 * into an enum. Display text prefers the alias, then the stored name, then a localized default.
 */
package com.veltenex.bean;

import com.zalsabex.R;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

@DatabaseTable(tableName="bb_user_info")
public class BBUserInfo {
    public static String FIELD_NAME_NAME = "name";

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_DISLIKE = 0;
    /**
     * isService matches only this exact value, so a user typed TYPE_SERVICE_GAME is not reported
     * as a service.
     */
    public static final int TYPE_SERVICE = 0x100;
    public static final int TYPE_SERVICE_GAME = 0x101;

    public static final int DEFAULT_USERNAME = R.string.label_zalsabex_user;


    /**
     * Same as the column name ORMLite gives the type field, which sets no columnName of its own.
     */
    public static final String FILE_USER_TYPE = "type";

    public static final String FIELD_USER_ID = "userid";
    public static final String FIELD_LIKE_NAME = "like";
    public static final int ALIAS_LIMIT = 16;

    private static final int CACHE_EXPIRED_DATE = 1800;

    @DatabaseField(columnName = FIELD_USER_ID, id=true)
    private Integer userId;

    @DatabaseField
    private long avatar = 1L;

    @DatabaseField
    private String name;

    @DatabaseField
    private int gender;

    @DatabaseField
    private int updateTime = 0;

    @DatabaseField
    private int version = 0;

    @DatabaseField
    private String signature;

    /**
     * Not a database column. After a row is loaded it reads 0 until setServerVersion is called,
     * and isValidVersion then falls back to the age check.
     */
    private int m_nServerVersion = 0;

    /**
     * foreignAutoRefresh makes ORMLite load the full alias row whenever this user is read, not
     * only its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private BBBuddyAliasInfo aliasInfo;

    public BBBuddyAliasInfo getAliasInfo() {
        return aliasInfo;
    }

    public void setAliasInfo(BBBuddyAliasInfo aliasInfo) {
        this.aliasInfo = aliasInfo;
    }

    /**
     * Lazy: the chats are fetched from the database when the collection is iterated, not when the
     * user is loaded.
     */
    @ForeignCollectionField(eager = false)
    private ForeignCollection<BBBuddyChat> items;

    public Collection<BBBuddyChat> getReadonlyChatList() {
        return Collections.unmodifiableCollection(this.items);
    }

    /*
     * A non-zero local version is valid when it matches the server version,
     * or, when the server version is 0, while the entry is younger than
     * CACHE_EXPIRED_DATE seconds.
     */
    public boolean isValidVersion() {
        // Example with the server version unknown (0) and updateTime 1000: at now 2700 the age is
        // 1700, under 1800, so the entry is valid; at now 2800 it is not. A known server version
        // that differs from the local one gives false.
        if (this.version == 0) {
            return false;
        } else if (this.m_nServerVersion != this.version) {
            if (this.m_nServerVersion == 0) {
                long cur_time = TimeUtil.now();
                if (cur_time - this.updateTime < CACHE_EXPIRED_DATE) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(int time) {
        this.updateTime = time;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getAvatar(){
        return avatar;
    }

    public void setAvatar(long avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer id) {
        this.userId = id;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("userId=" + this.userId);
        str.append(", avatar=" + this.avatar);
        str.append(", name=" + this.name);
        str.append(", gender=" + this.gender);
        str.append(", cover=" + cover);
        str.append(", updateTime=" + this.updateTime);
        str.append(", version=" + this.version);
        str.append(", signature=" + this.signature);
        str.append(", m_nServerVersion=" + this.m_nServerVersion);
        str.append(", aliasInfo=" + this.aliasInfo);
        str.append(", customizedId=" + this.customizedId);

        return str.toString();
    }

    public String getDisplayName() {
        String display_name = "";
        // The alias wins only when it is present, non-empty and not marked as cleared. After that,
        // a null name falls through to the localized default, but an empty name is returned as it
        // is.
        if (null != aliasInfo && !aliasInfo.isEmpty() && !aliasInfo.isUserSetAliasCleared()) {
            display_name = aliasInfo.getAlias();
        } else if(null != this.name) {
            display_name = this.name;
        } else {
            display_name = ResourceUtils.getString(DEFAULT_USERNAME);
        }
        return display_name;
    }

    public String getContextDisplayName() {
        String displayName = "";
        // The signed-in user gets the label_you string resource in place of any name.
        if (MyInfoManager.getInstance().isCurrentUser(this.getUserId())) {
            displayName = ResourceUtils.getString(R.string.label_you);
        } else {
            displayName = getDisplayName();
        }
        return displayName;
    }

    public int getServerVersion() {
        return m_nServerVersion;
    }

    public void setServerVersion(int version) {
        m_nServerVersion = version;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAlias(String s, int source) {
        // Creates the alias holder on first use, so setAlias works for users loaded without one.
        // The source argument is passed through unchanged.
        if (aliasInfo == null) {
            aliasInfo = new BBBuddyAliasInfo();
        }

        aliasInfo.setAlias(s, source);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public boolean isService() {
        return type == TYPE_SERVICE;
    }

    @DatabaseField(defaultValue = "0")
    private int type;

    @DatabaseField
    private long cover;

    @DatabaseField(columnName="birthday", defaultValue="")
    private String birthday;

    @DatabaseField(columnName="relationship", defaultValue="0")
    private int relationship;

    @DatabaseField(columnName = "like", defaultValue = "0")
    private int like;

    @DatabaseField(columnName = "customized_id", defaultValue="")
    private String customizedId;

    private boolean hasClub;
    private int joinLimit;
    private List<Integer> mClubIds;

    /**
     * Bit field of server flags, persisted as one int and decoded by the getters below. Bits 0 to
     * 6 hold buzz, flip, shake, look-around, club, last-seen and forum; the sign bit marks a ban.
     */
    @DatabaseField(columnName = "extras", defaultValue = "0")
    private int extras;

    /**
     * The sign bit: the test in isUserBanned holds exactly when extras is negative.
     */
    private static final int BAN_FLAG = 0x80000000;
    private static final int BUZZ_FLAG = 1 << 0;                // bit 0
    private static final int FLIP_FLAG = 1 << 1;                // bit 1
    private static final int SHAKE_FLAG = 1 << 2;               // bit 2
    private static final int LOOK_AROUND_FLAG = 1 << 3;         // bit 3
    private static final int CLUB_FLAG = 1 << 4;                // bit 4
    private static final int LAST_SEEN_FLAG = 1 << 5;           // bit 5
    private static final int FORUM_FLAG = 1 << 6;               // bit 6

    private static final int NO_PUBLIC_BUZZ_INT = 0;
    private static final int HAS_PUBLIC_BUZZ_INT = 1;

    /**
     * Equal to FLIP_FLAG, so OR-ing it into extras sets bit 1.
     */
    private static final int FLIP_LIMITED_BEHAVIOR_INT = 2;
    private static final int FLIP_NO_LIMIT_BEHAVIOR_INT = 0;
    public static enum FLIP_STATE { FLIP_NO_LIMIT_BEHAVIOR, FLIP_LIMITED_BEHAVIOR };

    private static final int SHAKE_NO_LIMIT_INT = 0;
    /**
     * Equal to SHAKE_FLAG, so setShakeState can OR it straight into extras.
     */
    private static final int SHAKE_LIMITED_INT = 1 << 2;                // bit 2
    public static enum SHAKE_STATE { SHAKE_NO_LIMIT, SHAKE_LIMITED };

    private static final int LOOK_AROUND_NO_LIMIT_INT = 0;
    private static final int LOOK_AROUND_LIMITED_INT = 1 << 3;           // bit 3
    public static enum LOOK_AROUND_STATE { LOOK_AROUND_NO_LIMIT, LOOK_AROUND_LIMITED };

    public static enum CLUB_STATE { NO_CLUB, HAS_CLUB };

    public static enum LAST_SEEN_STATE { ENABLED, DISABLED };

    public static enum BUZZ_STATE { NO_PUBLIC_BUZZ, HAS_PUBLIC_BUZZ };

    public long getCover() {
        return cover;
    }

    public void setCover(long cover) {
        this.cover = cover;
    }

    public void setBirthday(String birth) {
        this.birthday = birth;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getRelationship() {
        return this.relationship;
    }

    public void setLike(boolean isLike) {
        // Stored as 1 or 0. isLike is true only for exactly 1, so any other value read from the
        // column counts as not liked.
        this.like = isLike?1:0;
    }

    public boolean isLike() {
        return this.like == 1;
    }

    public String getCustomizedId() {
        return customizedId;
    }

    public boolean isPublicBuzzAvailable() {
        return getBuzzState() == BBUserInfo.BUZZ_STATE.HAS_PUBLIC_BUZZ;
    }

    public void setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public BUZZ_STATE getBuzzState() {
        // Bit 0 set gives HAS_PUBLIC_BUZZ and clear gives NO_PUBLIC_BUZZ; the int constants are
        // only an intermediate step.
        int bit = (extras & BUZZ_FLAG) == BUZZ_FLAG ? HAS_PUBLIC_BUZZ_INT : NO_PUBLIC_BUZZ_INT;
        return bit == HAS_PUBLIC_BUZZ_INT ? BBUserInfo.BUZZ_STATE.HAS_PUBLIC_BUZZ : BBUserInfo.BUZZ_STATE.NO_PUBLIC_BUZZ;
    }

    public boolean isUserBanned() {
        return (extras & BAN_FLAG) == BAN_FLAG;
    }

    public boolean isUserJointAForum() {
        // Bit 6 alone decides the result; other bits do not affect it.
        return (extras & FORUM_FLAG) != 0;
    }

    public FLIP_STATE getFlipState() {
        int bit = (extras & FLIP_FLAG) == FLIP_FLAG ? FLIP_LIMITED_BEHAVIOR_INT : FLIP_NO_LIMIT_BEHAVIOR_INT;
        return bit == FLIP_LIMITED_BEHAVIOR_INT ? FLIP_STATE.FLIP_LIMITED_BEHAVIOR : FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR;
    }

    public void setFlipState(BBUserInfo.FLIP_STATE flipState) {
        int bit = flipState == BBUserInfo.FLIP_STATE.FLIP_LIMITED_BEHAVIOR ? FLIP_LIMITED_BEHAVIOR_INT : FLIP_NO_LIMIT_BEHAVIOR_INT;
        // Clearing before OR-ing lets the setter turn the bit off as well as on. Example: with
        // extras 0b0101, FLIP_LIMITED_BEHAVIOR gives 0b0101 after clearing, then 0b0111;
        // FLIP_NO_LIMIT_BEHAVIOR leaves 0b0101.
        extras = extras & ~FLIP_FLAG;
        extras = extras | bit;
    }

    public SHAKE_STATE getShakeState() {
        int bit = (extras & SHAKE_FLAG) == SHAKE_FLAG ? SHAKE_LIMITED_INT : SHAKE_NO_LIMIT_INT;
        return bit == SHAKE_LIMITED_INT ? BBUserInfo.SHAKE_STATE.SHAKE_LIMITED : BBUserInfo.SHAKE_STATE.SHAKE_NO_LIMIT;
    }

    public void setShakeState(BBUserInfo.SHAKE_STATE shakeState) {
        int bit = shakeState == BBUserInfo.SHAKE_STATE.SHAKE_LIMITED ? SHAKE_LIMITED_INT : SHAKE_NO_LIMIT_INT;
        // Same clear-then-set pattern on bit 2; all other bits are left untouched.
        extras = extras & ~SHAKE_FLAG;
        extras = extras | bit;
    }

    public LOOK_AROUND_STATE getLookAroundState() {
        // Read-only here: no setter in this class changes bit 3.
        int bit = (extras & LOOK_AROUND_FLAG) == LOOK_AROUND_FLAG ? LOOK_AROUND_LIMITED_INT : LOOK_AROUND_NO_LIMIT_INT;
        return bit == LOOK_AROUND_LIMITED_INT ? BBUserInfo.LOOK_AROUND_STATE.LOOK_AROUND_LIMITED : BBUserInfo.LOOK_AROUND_STATE.LOOK_AROUND_NO_LIMIT;
    }

    public CLUB_STATE getClubState() {
        // Bit 4 set means HAS_CLUB.
        int bit = (extras & CLUB_FLAG) == 0 ? 0 : 1;
        return bit == 1 ? BBUserInfo.CLUB_STATE.HAS_CLUB : BBUserInfo.CLUB_STATE.NO_CLUB;
    }

    public void setLastSeenState(boolean lastSeenState) {
        extras = extras & ~LAST_SEEN_FLAG;
        // Passing true sets bit 5, which getLastSeenState reports as DISABLED. Passing false
        // clears it, which is reported as ENABLED.
        extras = extras | ((lastSeenState ? (1 << 5) : 0));
    }

    public LAST_SEEN_STATE getLastSeenState() {
        int bit = (extras & LAST_SEEN_FLAG) == 0 ? 0 : 1;
        return bit == 0 ? BBUserInfo.LAST_SEEN_STATE.ENABLED : BBUserInfo.LAST_SEEN_STATE.DISABLED;
    }
}
