package com.veltenex.model.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web link shared in a post: its address, title, description, preview image and content type
 * (-1 when the page could not be read), kept as JSON in the post's media memo. Shared into a chat
 * it also names its source (name and icon) and whether it is a video.
 */
public final class LinkShareInfo {
    String url;
    String title;
    String description;
    String imageUrl;
    int contentType = -1;
    String sourceName;
    String sourceIcon;
    boolean video;

    public LinkShareInfo() {
    }

    public LinkShareInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceIcon() {
        return sourceIcon;
    }

    public boolean getCategory() {
        return video;
    }

    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url).put("title", title).put("description", description).put("imageUrl", imageUrl)
                    .put("contentType", contentType).put("sourceName", sourceName).put("sourceIcon", sourceIcon)
                    .put("video", video);
        } catch (JSONException e) {
            // only non-finite numbers are refused, and there are none
        }
        return json.toString();
    }

    /**
     * Reads what toTransferString wrote; other text leaves the fields as they are.
     */
    public void fromTransferString(String text) {
        try {
            JSONObject json = new JSONObject(text);
            url = json.optString("url", url);
            title = json.optString("title", title);
            description = json.optString("description", description);
            imageUrl = json.optString("imageUrl", imageUrl);
            contentType = json.optInt("contentType", contentType);
            sourceName = json.optString("sourceName", sourceName);
            sourceIcon = json.optString("sourceIcon", sourceIcon);
            video = json.optBoolean("video", video);
        } catch (JSONException | NullPointerException e) {
            // not a transfer string
        }
    }
}
