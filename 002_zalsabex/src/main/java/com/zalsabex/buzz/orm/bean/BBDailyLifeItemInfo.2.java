package com.zalsabex.buzz.orm.bean;

import android.text.TextUtils;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.location.GeoLocation;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.LocaleUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ORMLite entity for one daily-life post, keyed by itemId. equals() compares only itemId.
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
    private static BBUserInfo dummy_user_info = new BBUserInfo();
    @DatabaseField(defaultValue = "0")
    private int timeStamp = 0;
    @DatabaseField(columnName = "item_id", id = true)
    private long itemId;
    @DatabaseField
    private String requestId;
    @DatabaseField(defaultValue = "0")
    private int itemType;
    @DatabaseField(columnName = "item_state")
    private int itemState;

    @DatabaseField(columnName = "user_id", index = true)
    private int userId;
    @DatabaseField(defaultValue = "0")
    private int commentVersion;

    private BBUserInfo __userInfo;
    @DatabaseField
    private String memo;

    /**
     * Compared directly with the difference of two TimeUtil.getCurrentTime() values, so it must be
     * in the same unit.
     */
    private static final int COMMENT_AUTO_REFRESH_INTERVAL = 120000;
    @DatabaseField(defaultValue = "0")
    private int lastRequestComment;
    @DatabaseField
    private double latitude;
    @DatabaseField
    private double longitude;
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;
    @DatabaseField
    private String address;
    @DatabaseField
    private String option;
    @DatabaseField(columnName = "extras", defaultValue = "")
    private String extras;

    @DatabaseField
    private int viewStatus;

    @DatabaseField
    private String circleIds;

    @DatabaseField(defaultValue = "0")
    private int shareMode;

    @DatabaseField(columnName = "mention_user")
    private String mentionUserIds;
    
    @DatabaseField(columnName = "share_user_ids")
    private String shareUserIds;

    /**
     * Not persisted. It is the parsed form of extras, built on first use by setAppId or getAppId
     * and not re-parsed after that.
     */
    private JSONObject mCachedJsonExtras;

    public BBDailyLifeItemInfo()
    {
        this.timeStamp = 0;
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

    /**
     * userId 0 returns the shared empty dummy without a lookup. Otherwise the first lookup is
     * cached.
     */
    public BBUserInfo getUserInfo()
    {
        if (userId == 0) {
            return dummy_user_info;
        }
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

    /**
     * True once more than the interval has passed since lastRequestComment. With the default of 0
     * it is true whenever the current time exceeds the interval.
     */
    public boolean isNeedRequestComment()
    {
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

    /**
     * Ids are joined with "|", e.g. [3, 15, 7] gives "3|15|7". An empty list stores "", which
     * reads back as null.
     */
    public void setMentionUserIds(List<Integer> user_ids)
    {
        StringBuilder sb = new StringBuilder();
        String seperator = "";
        for (int i : user_ids) {
            sb.append(seperator).append(i);
            seperator = "|";
        }

        mentionUserIds = sb.toString();
    }

    /**
     * Returns null when nothing is stored. Only the current user and buddies are kept, so the list
     * may be shorter than stored, or empty but not null. Entries that are not numbers are logged
     * and skipped.
     */
    public List<Integer> getMentionUserIds()
    {
        List<Integer> user_ids = null;
        if (!TextUtils.isEmpty(mentionUserIds)) {
            String[] splits = mentionUserIds.split("\\|");
            if (splits.length > 0) {
                user_ids = new ArrayList<Integer>(splits.length);

                for (String idstr : splits) {
                    Integer id;
                    try {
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

    /**
     * Same "|" format as the mention ids, but with no buddy filter. Bad entries are logged and
     * skipped.
     */
    public List<Integer> getCircleIds()
    {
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

    /**
     * Stored as given, so it must already be "|"-separated integers for getCircleIds to parse.
     */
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

    /**
     * The address column holds the GeoLocation transfer string. The raw getAddress/setAddress
     * bypass this conversion.
     */
    public GeoLocation getLocationInfo()
    {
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

    /**
     * The app id is stored LocaleUtil-encoded under appID in the extras JSON, and extras is
     * rewritten from the cache. On a JSONException extras is left unchanged.
     */
    public void setAppId(String app_id)
    {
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

    /**
     * Returns "" when extras cannot be parsed or has no appID. On a parse failure the cache stays
     * null, so the next call parses again.
     */
    public String getAppId()
    {
        String appId = "";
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
        return decodeFromString(shareUserIds);
    }
    
    public void setShareUserIds(List<Integer> ids)
    {
        this.shareUserIds = encodeToString(ids);
    }
    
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
    
    /**
     * Null or empty input gives null. Unlike getMentionUserIds, there is no buddy filter, and
     * non-numeric entries are logged and skipped.
     */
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
        return obj instanceof BBDailyLifeItemInfo && this.itemId == ((BBDailyLifeItemInfo) obj).itemId;
    }
}
