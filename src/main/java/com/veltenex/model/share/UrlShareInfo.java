package com.veltenex.model.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page a game shares into a post: the link as in LinkShareInfo, how it was shared (shareType)
 * and the game it comes from, kept as JSON in the post's media memo.
 */
public final class UrlShareInfo {
    String url;
    String title;
    String description;
    String imageUrl;
    int contentType = -1;
    int shareType;
    final GameImageSource gameInfo = new GameImageSource();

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

    public int getShareType() {
        return shareType;
    }

    public GameImageSource getGameInfo() {
        return gameInfo;
    }

    /**
     * Reads the share out of the memo; other text leaves the fields as they are.
     */
    public void fromTransferString(String text) {
        try {
            JSONObject json = new JSONObject(text);
            url = json.optString("url", url);
            title = json.optString("title", title);
            description = json.optString("description", description);
            imageUrl = json.optString("imageUrl", imageUrl);
            contentType = json.optInt("contentType", contentType);
            shareType = json.optInt("shareType", shareType);
        } catch (JSONException | NullPointerException e) {
            return;
        }
        gameInfo.fromTransferString(text);
    }
}
