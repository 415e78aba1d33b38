package com.zalsabex.buzz.orm.bean;

import android.text.TextUtils;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.k.a_2;
import com.veltenex.k.ac;
import com.veltenex.k.z;
import com.veltenex.p.a.c;
import com.veltenex.p.eb;
import com.veltenex.p.fu;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are keyed by itemId, so saving an item with an existing id overwrites that row.
 */
@DatabaseTable(tableName = "bb_dl_item_info")
public class BBDailyLifeItemInfo {
    private static BBUserInfo dummy_user_info;

    public static final String FIELD_NAME_USER_ID = "user_id";
    public static final String FIELD_NAME_ITEM_TYPE = "itemType";

    public static final String FIELD_NAME_TIME = "timeStamp";

    public static final String FIELD_NAME_ITEM_ID = "item_id";
    public static final String FIELD_NAME_ITEM_STATE = "item_state";

    public static final String FIELD_REQUEST_ID = "requestId";
    public static final String FIELD_NAME_VIEW_STATUS = "viewStatus";

    @DatabaseField(columnName = FIELD_NAME_ITEM_ID, id = true)
    private long itemId;

    @DatabaseField(columnName = FIELD_NAME_USER_ID, index = true)
    private int userId;

    @DatabaseField
    private double latitude;
    @DatabaseField
    private double longitude;

    @DatabaseField(defaultValue = "0")
    private int timeStamp = 0;

    @DatabaseField
    private String address;

    @DatabaseField
    private String option;

    @DatabaseField(defaultValue = "0")
    private int itemType;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField
    private String memo;

    @DatabaseField(defaultValue = "0")
    private int commentVersion;

    @DatabaseField
    private String circleIds;

    @DatabaseField(columnName = FIELD_NAME_ITEM_STATE)
    private int itemState;

    @DatabaseField(columnName = "share_user_ids")
    private String shareUserIds;

    @DatabaseField(defaultValue = "0")
    private int shareMode;

    @DatabaseField(defaultValue = "0")
    private int lastRequestComment;

    @DatabaseField(columnName = "mention_user")
    private String mentionUserIds;

    @DatabaseField
    private String requestId;

    @DatabaseField
    private int viewStatus;

    @DatabaseField(columnName = "extras", defaultValue = "")
    private String extras;

    public BBDailyLifeItemInfo() {
    }

    /**
     * Sets only the id and coordinates; every other field keeps its Java default until set.
     */
    public BBDailyLifeItemInfo(long itemId, double latitude, double longtitude) {
        this.itemId = itemId;
        this.latitude = latitude;
        this.longitude = longtitude;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setLastRequestComment(int lastRequestComment) {
        this.lastRequestComment = lastRequestComment;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getCommentVersion() {
        return commentVersion;
    }

    public void setCommentVersion(int commentVersion) {
        this.commentVersion = commentVersion;
    }

    private BBUserInfo __userInfo;

    /**
     * An item with userId 0 gets the one shared placeholder user. Any other id is looked up on the
     * first call and then reused from __userInfo.
     */
    public BBUserInfo getUserInfo() {
        if (userId == 0)
            return dummy_user_info;
        if (__userInfo == null) {
            __userInfo = fu.a().c(userId);
        }
        return __userInfo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        return "BBDailyLifeItemInfo{" +
                "hashcode=" + hashCode() +
                "itemId=" + itemId +
                ", itemstate" + itemState+
                ", memo='" + memo + '\'' +
                ", photos=" +
                ", comments=" +
                ", address=" + address +
                ", option=" + option+
                ", timeStamp="+ timeStamp+
                '}';
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 2 * 60 * 1000 = 120000. It is compared with ac.a() - lastRequestComment, so all three must
     * use the same unit.
     */
    private static final int COMMENT_AUTO_REFRESH_INTERVAL = 2 * 60 * 1000;

    /**
     * True once more than 120000 units have passed since lastRequestComment. Since
     * lastRequestComment starts at 0, an item never marked reports true whenever ac.a() exceeds
     * 120000.
     */
    public boolean isNeedRequestComment() {
        return ac.a() - lastRequestComment > COMMENT_AUTO_REFRESH_INTERVAL;
    }

    public int getShareMode() {
        return shareMode;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    /**
     * Joins the ids with "|", e.g. [3, 17, 42] becomes "3|17|42". An empty list stores "", which
     * the getter reads back as null. A null list throws NullPointerException in the for-each.
     */
    public void setMentionUserIds(List<Integer> mentionUserIds) {
        StringBuilder builder = new StringBuilder();
        String token = "";
        for (int id : mentionUserIds) {
            builder.append(token);
            builder.append(id);
            token = "|";
        }
        this.mentionUserIds = builder.toString();
    }

    /**
     * Returns null, not an empty list, when nothing is stored. Tokens that are not integers are
     * logged and dropped. Only ids accepted by eb.a().b or c.a().d are kept, so the result can be
     * shorter than what was stored.
     */
    public List<Integer> getMentionUserIds() {
        if (!TextUtils.isEmpty(mentionUserIds)) {
            String[] tmp = mentionUserIds.split("\\|");
            // A string of separators only, such as "||", splits into zero elements because
            // trailing empty strings are dropped. That case also returns null.
            if (tmp.length > 0) {
                List<Integer> result = new ArrayList<Integer>(tmp.length);
                for (String t : tmp) {
                    try {
                        Integer id = Integer.valueOf(t);
                        if (eb.a().b(id) || c.a().d(id)) {
                            result.add(id);
                        }
                    } catch (NumberFormatException e) {
                        a_2.a(e);
                    }
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Same "|" format as the mention ids, but every parsable id is kept unfiltered.
     */
    public List<Integer> getCircleIds() {
        if (!TextUtils.isEmpty(circleIds)) {
            String[] tmp = circleIds.split("\\|");
            if (tmp.length > 0) {
                List<Integer> result = new ArrayList<Integer>(tmp.length);
                for (String t : tmp) {
                    try {
                        Integer id = Integer.valueOf(t);
                        result.add(id);
                    } catch (NumberFormatException e) {
                        a_2.a(e);
                    }
                }
                return result;
            }
        }
        return null;
    }

    public String getStringCircleIds() {
        return circleIds;
    }

    /**
     * Stores the raw string as given, with no check that it follows the "|" format.
     */
    public void setStringCircleIds(String circleIds) {
        this.circleIds = circleIds;
    }

    public void setCircleIds(List<Integer> circleIds) {
        StringBuilder builder = new StringBuilder();
        String token = "";
        for (int id : circleIds) {
            builder.append(token);
            builder.append(id);
            token = "|";
        }
        this.circleIds = builder.toString();
    }

    /**
     * The location is stored in the address column as its transfer string. A new info object is
     * parsed on every call.
     */
    public com.veltenex.n.a_2 getLocationInfo() {
        com.veltenex.n.a_2 locationInfo = new com.veltenex.n.a_2();
        locationInfo.fromTransferString(getAddress());
        return locationInfo;
    }

    public void setLocationInfo(com.veltenex.n.a_2 location) {
        setAddress(location.toTransferString());
    }

    @Deprecated
    public String getAddress() {
        return address;
    }

    @Deprecated
    public void setAddress(String address) {
        this.address = address;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * Parsed once from extras and then reused. setAppId writes the cache back to extras so both
     * stay in step.
     */
    private JSONObject mCachedJsonExtras;
    private static final String PREFIX_TAG_APP = "appID";

    /**
     * Stored under "appID" after encoding with z.e. getAppId reverses this with z.f. On a JSON
     * error the failure is logged and extras is left unchanged.
     */
    public void setAppId(String appId) {
        try {
            if (mCachedJsonExtras == null) {
                // Null or empty extras, including the column default "", start from an empty
                // object.
                mCachedJsonExtras = new JSONObject(TextUtils.isEmpty(extras) ? "{}" : extras);
            }

            mCachedJsonExtras.put(PREFIX_TAG_APP, z.e(appId));
            extras = mCachedJsonExtras.toString(0);
        } catch (JSONException ex) {
            a_2.a(ex);
        }
    }

    /**
     * Returns "" when extras cannot be parsed or holds no app id. It never returns null.
     */
    public String getAppId() {
        if (mCachedJsonExtras == null) {
            try {
                mCachedJsonExtras = new JSONObject(TextUtils.isEmpty(extras) ? "{}" : extras);
            } catch (JSONException ex) {
                a_2.a(ex);
                return "";
            }
        }

        String appId = mCachedJsonExtras.optString(PREFIX_TAG_APP, "");
        if (TextUtils.isEmpty(appId)) {
            return "";
        }

        return z.f(appId);
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<Integer> getShareUserIds() {
        return decodeFromString(shareUserIds);
    }

    public void setShareUserIds(List<Integer> ids) {
        shareUserIds = encodeToString(ids);
    }

    private String encodeToString(List<Integer> ids) {
        StringBuilder builder = new StringBuilder();
        String token = "";
        for (int id : ids) {
            builder.append(token);
            builder.append(id);
            token = "|";
        }
        return builder.toString();
    }

    /**
     * Returns null for a null or empty string, and also for separators only. Unparsable tokens are
     * logged and skipped.
     */
    private List<Integer> decodeFromString(String idsString) {
        if (!TextUtils.isEmpty(idsString)) {
            String[] tmp = idsString.split("\\|");
            if (tmp.length > 0) {
                List<Integer> result = new ArrayList<Integer>(tmp.length);
                for (String t : tmp) {
                    try {
                        Integer id = Integer.valueOf(t);
                        result.add(id);
                    } catch (NumberFormatException e) {
                        a_2.a(e);
                    }
                }
                return result;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BBDailyLifeItemInfo) {
            return itemId == ((BBDailyLifeItemInfo) obj).itemId;
        }
        return false;
    }

    static {
        // The single instance returned by getUserInfo for every item whose userId is 0.
        dummy_user_info = new BBUserInfo();
    }
}
