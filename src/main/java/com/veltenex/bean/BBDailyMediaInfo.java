package com.veltenex.bean;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One piece of a Buzz post: an image or a voice note (memo is the file id), or a shared link,
 * forum thread, game or avatar (memo is its transfer string). Stored inside its post.
 */
public class BBDailyMediaInfo {

    private String metaTag;

    private String subMetaTag;

    private String memo;

    private BBDailyLifeItemInfo itemInfo;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("tag", metaTag).put("sub", subMetaTag).put("memo", memo);
    }

    public static BBDailyMediaInfo fromJson(JSONObject json, BBDailyLifeItemInfo itemInfo) {
        BBDailyMediaInfo media = new BBDailyMediaInfo();
        media.metaTag = json.optString("tag", null);
        media.subMetaTag = json.optString("sub", null);
        media.memo = json.optString("memo", null);
        media.itemInfo = itemInfo;
        return media;
    }

    public String getMetaTag() {
        return metaTag;
    }

    public void setMetaTag(String metaTag) {
        this.metaTag = metaTag;
    }

    public void setSubMetaTag(String subMetaTag) {
        this.subMetaTag = subMetaTag;
    }

    public String getSubMetaTag() {
        return subMetaTag;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFileId() {
        return memo;
    }

    /**
     * The thumbnail of a file is stored under the file id plus "_tn".
     */
    public String getThumbFileId() {
        return memo + "_tn";
    }

    public BBDailyLifeItemInfo getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(BBDailyLifeItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }
}
