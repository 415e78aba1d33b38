package com.veltenex.model.share;

import android.text.TextUtils;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/** A forum thread or post shared into a chat: type 2 a link, 4 a gif, others an image. */
public final class ForumShareInfo implements BBITransferable {
    /** Where the share's picture comes from: a web address, the file server, or nowhere. */
    public enum ImageType {
        URL, FILE_STORE, DEFAULT
    }

    int type;
    String title;
    String content;
    int barId;
    long threadId;
    long postId;
    String thumbUrl;
    String url;
    String filename;
    String barCoverImgId;
    String countryCode;
    /** How the thread came to Buzz: 1 a forum post created, 2 a forum post's buzz, other values a thread shared. */
    int shareType;

    public ForumShareInfo() {
    }

    /**
     * A thread (its first post) shared as it is, with no picture of its own.
     */
    public ForumShareInfo(int barId, long threadId, long postId, String title, String content, String barCoverImgId,
            String countryCode) {
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.title = title;
        this.content = content;
        this.barCoverImgId = barCoverImgId;
        this.countryCode = countryCode;
    }

    public ImageType getImageType() {
        if (!TextUtils.isEmpty(thumbUrl)) {
            return ImageType.URL;
        }
        return TextUtils.isEmpty(filename) ? ImageType.DEFAULT : ImageType.FILE_STORE;
    }

    /**
     * The share as the text a buzz post or a chat carries.
     */
    @Override
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type).put("title", title).put("content", content).put("barId", barId)
                    .put("threadId", threadId).put("postId", postId).put("thumbUrl", thumbUrl).put("url", url)
                    .put("filename", filename).put("barCoverImgId", barCoverImgId).put("countryCode", countryCode)
                    .put("shareType", shareType);
        } catch (JSONException e) {
            // only non-finite numbers are refused, and there are none
        }
        return json.toString();
    }

    /**
     * A share is neither text (0) nor an image (1).
     */
    @Override
    public int getTag() {
        return 2;
    }

    /**
     * Reads what toTransferString wrote; text that is not such a share leaves the fields as they are.
     */
    @Override
    public void fromTransferString(String text) {
        try {
            JSONObject json = new JSONObject(text);
            type = json.optInt("type");
            title = json.optString("title", null);
            content = json.optString("content", null);
            barId = json.optInt("barId");
            threadId = json.optLong("threadId");
            postId = json.optLong("postId");
            thumbUrl = json.optString("thumbUrl", null);
            url = json.optString("url", null);
            filename = json.optString("filename", null);
            barCoverImgId = json.optString("barCoverImgId", null);
            countryCode = json.optString("countryCode", null);
            shareType = json.optInt("shareType");
        } catch (JSONException e) {
            // not a share
        }
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getShareType() {
        return shareType;
    }

    public int getBarId() {
        return barId;
    }

    public long getThreadId() {
        return threadId;
    }

    public long getPostId() {
        return postId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }

    public String getBarCoverImgId() {
        return barCoverImgId;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
