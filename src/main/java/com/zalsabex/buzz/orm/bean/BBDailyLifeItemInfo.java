/*
 * Holds one daily-life post for ORMLite and the UI, split between plain columns (id, author, time,
 * state, flags, club id, circle and share ids) and a JSON blob for the rest. Loading and saving
 * follow a fixed order. ORMLite passes the stored blob to setMediaBytesInfo, which keeps the raw
 * bytes. parseInfo must then run before the blob-backed fields are read or changed, and on save
 * getMediaBytesInfo rebuilds the blob from those fields. Id lists are kept as strings joined with
 * '|', the app id lives inside the extras JSON, and author info and buddy checks are looked up
 * through shared managers.
 */
package com.zalsabex.buzz.orm.bean;

import android.text.TextUtils;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.location.GeoLocation;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.LocaleUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ORMLite entity for one daily-life post, keyed by itemId. equals() compares only itemId. The
 * post's text, place, media and the like are kept together as JSON in mediaBytesInfo, read back
 * by parseInfo(). flags: 1 not complete yet, 2 not from a friend, 4 from a public account.
 */
@DatabaseTable(tableName = "bb_dl_item_info")
public class BBDailyLifeItemInfo
{
    public static final String FIELD_NAME_USER_ID = "user_id";
    public static final String FIELD_NAME_TIME = "timeStamp";
    public static final String FIELD_NAME_VIEW_STATUS = "viewStatus";
    public static final String FIELD_NAME_ITEM_ID = "item_id";
    public static final String FIELD_NAME_ITEM_TYPE = "itemType";
    public static final String FIELD_NAME_ITEM_STATE = "item_state";
    public final static String FIELD_REQUEST_ID = "requestId";
    private static final String PREFIX_TAG_APP = "appID";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int FLAG_INCOMPLETE = 1;
    private static final int FLAG_NOT_FROM_FRIENDS = 2;
    private static final int FLAG_PUBLIC_ACCOUNT = 4;
    /**
     * One shared instance is returned by getUserInfo for every post whose userId is 0, so a change
     * made to it shows on all such posts.
     */
    private static BBUserInfo dummy_user_info = new BBUserInfo();
    @DatabaseField(defaultValue = "0")
    private int timeStamp = 0;
    /**
     * Primary key, and the only value equals and hashCode use.
     */
    @DatabaseField(columnName = "item_id", id = true)
    private long itemId;
    /**
     * Not a column: it is kept in the JSON blob and restored by parseInfo.
     */
    private String requestId;
    @DatabaseField(defaultValue = "0")
    private int itemType;
    @DatabaseField(columnName = "item_state")
    private int itemState;

    /**
     * Indexed author column; 0 means no author and makes getUserInfo return the shared
     * placeholder.
     */
    @DatabaseField(columnName = "user_id", index = true)
    private int userId;
    @DatabaseField(defaultValue = "0")
    private int commentVersion;

    /**
     * Cache filled on the first getUserInfo call for a non-zero userId.
     */
    private BBUserInfo __userInfo;
    private String memo;

    private static final int COMMENT_AUTO_REFRESH_INTERVAL = 120000;
    /**
     * Kept as a column so the comment refresh throttle survives reloads; isNeedRequestComment
     * compares it with TimeUtil.getCurrentTime.
     */
    @DatabaseField(defaultValue = "0")
    private int lastRequestComment;
    /**
     * These fields, like memo, are not columns: they go through the JSON blob, so they are only
     * valid after parseInfo and are only saved through getMediaBytesInfo.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String option;
    private String extras;

    @DatabaseField(defaultValue = "0")
    private int flags;

    @DatabaseField(columnName = "voice_length")
    private int voiceLength;

    /**
     * Any value above 0 marks the post as from a club. Unlike clubName and clubAvatarId, this is a
     * column.
     */
    @DatabaseField(columnName = "club_id", defaultValue = "0")
    private long clubId;

    @DatabaseField(dataType = DataType.BYTE_ARRAY, useGetSet = true)
    private byte[] mediaBytesInfo;

    /**
     * Lazy foreign collection: ORMLite fills it for rows read through a DAO, and each pass over it
     * queries the comment table.
     */
    @ForeignCollectionField(eager = false)
    private ForeignCollection<BBDailyCommentInfo> commentInfos;

    private String clubName;

    private long clubAvatarId;

    /**
     * Starts empty and is replaced wholesale by parseInfo; getMediaBytesInfo writes it out in list
     * order.
     */
    private List<BBDailyMediaInfo> mediaList = new ArrayList<BBDailyMediaInfo>();

    /**
     * mediaBytesInfo is parsed into the fields once, before they are read or written.
     */
    private boolean parsed = true;

    /**
     * Column holding circle ids joined with '|', for example "3|8"; null and an empty string both
     * read back as a null list.
     */
    @DatabaseField
    private String circleIds;

    private int shareMode;

    /**
     * Mentioned ids joined with '|', stored in the JSON blob under "mention" rather than as a
     * column.
     */
    private String mentionUserIds;
    
    /**
     * Column holding share ids in the same '|' form, written and read by encodeToString and
     * decodeFromString.
     */
    @DatabaseField(columnName = "share_user_ids")
    private String shareUserIds;

    /**
     * Parsed form of extras, built on first use by setAppId or getAppId and dropped by parseInfo
     * so it is rebuilt from newly read extras.
     */
    private JSONObject mCachedJsonExtras;

    /**
     * ORMLite builds rows through this no-argument constructor.
     */
    public BBDailyLifeItemInfo()
    {
        this.timeStamp = 0;
    }

    /**
     * Post known only by id. parsed starts true, so saving it writes a blob built from the default
     * field values.
     */
    public BBDailyLifeItemInfo(long itemId)
    {
        this.itemId = itemId;
    }

    public BBDailyLifeItemInfo(long itemId, double lat, double lng)
    {
        super();
        this.itemId = itemId;
        this.latitude = lat;
        this.longitude = lng;
    }

    public int getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public void setLastRequestComment(int lastRequestComment)
    {
        this.lastRequestComment = lastRequestComment;
    }

    public int getItemState()
    {
        return itemState;
    }

    public void setItemState(int itemState)
    {
        this.itemState = itemState;
    }

    public int getCommentVersion()
    {
        return commentVersion;
    }

    public void setCommentVersion(int commentVersion)
    {
        this.commentVersion = commentVersion;
    }

    public BBUserInfo getUserInfo()
    {
        // userId 0 skips the lookup and returns the shared placeholder.
        if (userId == 0) {
            return dummy_user_info;
        }
        // Only the first non-null lookup is kept: setUserId does not clear it, and a null result
        // is looked up again on the next call.
        if (__userInfo == null) {
            __userInfo = AvatarManager.getInstance().getUserInfo(userId);
        }

        return __userInfo;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public long getItemId()
    {
        return itemId;
    }

    public void setItemId(long itemId)
    {
        this.itemId = itemId;
    }

    @Override
    public String toString()
    {
        return "BBDailyLifeItemInfo{" + "hashcode=" + hashCode() + "itemId=" + this.itemId + ", itemstate" + this.itemState + ", memo=\'" + this.memo + "\', photos=, comments=, address=" + this.address + ", option=" + this.option + ", timeStamp=" + this.timeStamp + "}";
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public boolean isNeedRequestComment()
    {
        // True once the current time exceeds lastRequestComment by more than
        // COMMENT_AUTO_REFRESH_INTERVAL (120000). With the default 0, it is true as soon as the
        // current time passes 120000.
        int time = TimeUtil.getCurrentTime();
        return (time - lastRequestComment > COMMENT_AUTO_REFRESH_INTERVAL);
    }

    public int getShareMode()
    {
        return shareMode;
    }

    public void setShareMode(int mode)
    {
        this.shareMode = mode;
    }

    public void setMentionUserIds(List<Integer> user_ids)
    {
        // Joins the ids with '|': [3, 5, 7] gives "3|5|7" and an empty list gives "". The list and
        // its entries must not be null, as the loop unboxes each one.
        StringBuilder sb = new StringBuilder();
        String seperator = "";
        for (int i : user_ids) {
            sb.append(seperator).append(i);
            seperator = "|";
        }

        mentionUserIds = sb.toString();
    }

    public List<Integer> getMentionUserIds()
    {
        // Returns null when nothing is stored, but an empty list when every stored id is filtered
        // out or fails to parse.
        List<Integer> user_ids = null;
        if (!TextUtils.isEmpty(mentionUserIds)) {
            String[] splits = mentionUserIds.split("\\|");
            if (splits.length > 0) {
                user_ids = new ArrayList<Integer>(splits.length);

                for (String idstr : splits) {
                    Integer id;
                    try {
                        // An entry that is not an integer is logged and skipped. An id is kept
                        // when it is the current user or a buddy per BuddyCache at call time, so
                        // the result can change as buddies change.
                        id = Integer.valueOf(idstr);
                        // only show the buddy
                        if (MyInfoManager.getInstance().isCurrentUser(id) || BuddyCache.getInstance().isBuddy(id)) {
                            user_ids.add(id);
                        }
                    } catch (NumberFormatException nfe) {
                        Logger.logException(nfe);
                    }
                }
            }
        }

        return user_ids;
    }

    public List<Integer> getCircleIds()
    {
        // Same '|' parsing as decodeFromString: "3|x|8" yields [3, 8] with the bad entry logged,
        // and null or empty yields null.
        List<Integer> ids = null;
        if (!TextUtils.isEmpty(circleIds)) {
            String[] splits = circleIds.split("\\|");
            if (splits.length > 0) {
                ids = new ArrayList<Integer>(splits.length);
                for (String idstr : splits) {
                    try {
                        ids.add(Integer.valueOf(idstr));
                    } catch (NumberFormatException nfe) {
                        Logger.logException(nfe);
                    }
                }
            }
        }

        return ids;
    }

    public String getStringCircleIds()
    {
        return this.circleIds;
    }

    public void setStringCircleIds(String str)
    {
        this.circleIds = str;
    }

    public void setCircleIds(List<Integer> ids)
    {
        StringBuilder sb = new StringBuilder();
        String seperator = "";
        for (int i : ids) {
            sb.append(seperator).append(i);
            seperator = "|";
        }

        circleIds = sb.toString();
    }

    public GeoLocation getLocationInfo()
    {
        // address holds the location in GeoLocation's transfer-string form, so each call parses a
        // fresh object; setLocationInfo is the matching writer.
        GeoLocation location = new GeoLocation();
        location.fromTransferString(this.getAddress());
        return location;
    }

    public void setLocationInfo(GeoLocation location)
    {
        this.setAddress(location.toTransferString());
    }

    @Deprecated
    public String getAddress()
    {
        return address;
    }

    @Deprecated
    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getOption()
    {
        return option;
    }

    public void setOption(String option)
    {
        this.option = option;
    }

    public void setAppId(String app_id)
    {
        // Stores the app id, encoded by LocaleUtil, under the appID key and then rewrites extras
        // from the cached object so both agree. If extras cannot be parsed, the exception is
        // logged and extras stays as it was.
        try {
            if (mCachedJsonExtras == null) {
                mCachedJsonExtras = new JSONObject(TextUtils.isEmpty(extras) ? "{}" : extras);
            }
            mCachedJsonExtras.put(PREFIX_TAG_APP, LocaleUtil.encode(app_id));
            this.extras = mCachedJsonExtras.toString(0);
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    public String getAppId()
    {
        String appId = "";
        // Returns "" when extras cannot be parsed or has no appID entry; otherwise returns the
        // stored value decoded by LocaleUtil.
        if (mCachedJsonExtras == null) {
            try {
                mCachedJsonExtras = new JSONObject(TextUtils.isEmpty(extras) ? "{}" : extras);
            } catch (JSONException e) {
                Logger.logException(e);
                return appId;
            }
        }

        appId = mCachedJsonExtras.optString(PREFIX_TAG_APP, "");
        return TextUtils.isEmpty(appId) ? "" : LocaleUtil.decode(appId);
    }

    public int getItemType()
    {
        return itemType;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }
    
    public List<Integer> getShareUserIds()
    {
        // Null when nothing is stored; see decodeFromString.
        return decodeFromString(shareUserIds);
    }
    
    public void setShareUserIds(List<Integer> ids)
    {
        this.shareUserIds = encodeToString(ids);
    }
    
    /**
     * Same '|' joining as setMentionUserIds and setCircleIds; ids must not be null.
     */
    private String encodeToString(List<Integer> ids)
    {
        StringBuilder sb = new StringBuilder();
        String seperator = "";
        for (int i : ids) {
            sb.append(seperator).append(i);
            seperator = "|";
        }
        
        return sb.toString();
    }
    
    private List<Integer> decodeFromString(String content)
    {
        List<Integer> user_ids = null;
        if (!TextUtils.isEmpty(content)) {
            String[] splits = content.split("\\|");
            if (splits.length > 0) {
                user_ids = new ArrayList<Integer>(splits.length);

                for (String idstr : splits) {
                    Integer id;
                    try {
                        id = Integer.valueOf(idstr);
                        user_ids.add(id);
                    } catch (NumberFormatException nfe) {
                        Logger.logException(nfe);
                    }
                }
            }
        }
        
        return user_ids;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Posts with the same itemId are equal whatever their other fields, so a fresh copy of a
        // post matches the older one in sets and maps.
        return obj instanceof BBDailyLifeItemInfo && this.itemId == ((BBDailyLifeItemInfo) obj).itemId;
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit id into 32 bits by XOR of its halves, as Long.hashCode does: id
        // 0x100000002 gives 1 ^ 2 = 3.
        return (int) (this.itemId ^ (this.itemId >>> 32));
    }

    public int getVoiceLength()
    {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength)
    {
        this.voiceLength = voiceLength;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    /**
     * A post still unsent (state 1) ten minutes after its time stamp has failed: it is no longer
     * sent and waits to be sent again.
     */
    public boolean isFailed()
    {
        return itemState == 1 && Math.abs(TimeUtil.now() - timeStamp) > 60 * 10;
    }

    public boolean isComplete()
    {
        // A clear bit 1 means complete, so a fresh object with flags 0 counts as complete.
        return (flags & FLAG_INCOMPLETE) == 0;
    }

    /**
     * false for a placeholder known only by id, whose content is still to be fetched.
     */
    public void setCompleteFlag(boolean complete)
    {
        setFlag(FLAG_INCOMPLETE, !complete);
    }

    public void setFromFriends(boolean fromFriends)
    {
        setFlag(FLAG_NOT_FROM_FRIENDS, !fromFriends);
    }

    public boolean isFromPublicAccount()
    {
        return (flags & FLAG_PUBLIC_ACCOUNT) != 0;
    }

    public void setFromPublicAccount(boolean fromPublicAccount)
    {
        setFlag(FLAG_PUBLIC_ACCOUNT, fromPublicAccount);
    }

    private void setFlag(int flag, boolean on)
    {
        // Sets or clears one bit and keeps the others: flags 5 with setCompleteFlag(true) becomes
        // 5 & ~1 = 4.
        flags = on ? (flags | flag) : (flags & ~flag);
    }

    public boolean isFromClub()
    {
        return clubId > 0;
    }

    public long getClubId()
    {
        return clubId;
    }

    public String getClubName()
    {
        return clubName;
    }

    public long getClubAvatarId()
    {
        return clubAvatarId;
    }

    public boolean isMyBuddy()
    {
        return BuddyCache.getInstance().isBuddy(userId);
    }

    public List<BBDailyMediaInfo> getReadonlyMediaList()
    {
        // A live read-only view: it shows later addMediaInfo calls and the list that parseInfo
        // reloads.
        return Collections.unmodifiableList(mediaList);
    }

    public void addMediaInfo(BBDailyMediaInfo mediaInfo)
    {
        // The addition is saved only when the post is parsed, because unparsed bytes are written
        // back as they are.
        mediaList.add(mediaInfo);
    }

    /**
     * The comments stored for this post; null for a post not read from the database.
     */
    public Collection<BBDailyCommentInfo> getReadonlyCommentList()
    {
        return commentInfos == null ? null : Collections.unmodifiableCollection(commentInfos);
    }

    /**
     * Called by ORMLite when the row is read; the bytes are parsed by parseInfo().
     */
    public void setMediaBytesInfo(byte[] mediaBytesInfo)
    {
        this.mediaBytesInfo = mediaBytesInfo;
        // A null blob leaves nothing to parse, so parsed becomes true and the next save builds a
        // blob from the fields; any other value waits for parseInfo.
        this.parsed = mediaBytesInfo == null;
    }

    /**
     * Called by ORMLite when the row is written: the fields as JSON, or the bytes as read while
     * they are not parsed.
     */
    public byte[] getMediaBytesInfo()
    {
        // Unparsed bytes are returned untouched, so saving a post that was never parsed does not
        // wipe its content with empty fields.
        if (!parsed) {
            return mediaBytesInfo;
        }
        try {
            JSONArray medias = new JSONArray();
            for (BBDailyMediaInfo media : mediaList) {
                medias.put(media.toJson());
            }
            JSONObject json = new JSONObject();
            // Null values drop their keys, which parseInfo reads back as null. A NaN or infinite
            // latitude or longitude makes put throw, and then the previous bytes are returned.
            json.put("memo", memo).put("lat", latitude).put("lng", longitude).put("address", address)
                    .put("option", option).put("extras", extras).put("requestId", requestId)
                    .put("shareMode", shareMode).put("mention", mentionUserIds).put("clubName", clubName)
                    .put("clubAvatar", clubAvatarId).put("medias", medias);
            // Cached so the field also holds the last saved bytes.
            mediaBytesInfo = json.toString().getBytes(UTF8);
        } catch (JSONException e) {
            Logger.logException(e);
        }
        return mediaBytesInfo;
    }

    /**
     * Reads the post's text, place and media out of the stored bytes; does nothing once done.
     */
    public void parseInfo()
    {
        if (parsed) {
            return;
        }
        // Set before parsing, so a blob that fails to parse is not retried, and a later save
        // writes the fields as far as they were read.
        parsed = true;
        try {
            JSONObject json = new JSONObject(new String(mediaBytesInfo, UTF8));
            // Missing keys fall back to null, or to 0 for the numbers.
            memo = json.optString("memo", null);
            latitude = json.optDouble("lat", 0);
            longitude = json.optDouble("lng", 0);
            address = json.optString("address", null);
            option = json.optString("option", null);
            extras = json.optString("extras", null);
            requestId = json.optString("requestId", null);
            shareMode = json.optInt("shareMode");
            mentionUserIds = json.optString("mention", null);
            clubName = json.optString("clubName", null);
            clubAvatarId = json.optLong("clubAvatar");
            // Extras may have changed, so the cached app-id object is dropped.
            mCachedJsonExtras = null;
            mediaList.clear();
            JSONArray medias = json.optJSONArray("medias");
            for (int i = 0; medias != null && i < medias.length(); i++) {
                // Each media entry is rebuilt with this post passed to fromJson. A bad entry
                // throws out of the loop and leaves only the entries before it.
                mediaList.add(BBDailyMediaInfo.fromJson(medias.getJSONObject(i), this));
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }
}
