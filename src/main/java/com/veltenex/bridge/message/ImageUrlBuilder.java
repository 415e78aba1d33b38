package com.veltenex.bridge.message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A rich message shared in a post (item type 3): a title, a description and an image, shown
 * large or small, read from the JSON of the post's media memo.
 */
public final class ImageUrlBuilder {
    private String title;
    private String description;
    private String imageUrl;
    private boolean bigLayout;

    public ImageUrlBuilder(String memo) {
        try {
            JSONObject json = new JSONObject(memo);
            title = json.optString("title", null);
            description = json.optString("description", null);
            imageUrl = json.optString("imageUrl", null);
            bigLayout = json.optBoolean("bigLayout");
        } catch (JSONException | NullPointerException e) {
            // not a rich message: shown empty
        }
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

    public boolean isBigLayout() {
        return bigLayout;
    }
}
