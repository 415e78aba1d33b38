package com.veltenex.model.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web link shared in a post: its address, title, description, preview image and content type
 * (-1 when the page could not be read), kept as JSON in the post's media memo.
 */
public final class LinkShareInfo {
    String url;
    String title;
    String description;
    String imageUrl;
    int contentType = -1;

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

    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url).put("title", title).put("description", description).put("imageUrl", imageUrl)
                    .put("contentType", contentType);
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
        } catch (JSONException | NullPointerException e) {
            // not a transfer string
        }
    }
}
