package com.veltenex.model.share;

import org.json.JSONException;
import org.json.JSONObject;

/** An image a game shares into a chat. */
public final class GameImageSource {
    int gameId;
    String thumbUrl;
    String imageUrl;
    String openId;
    String mediaTagName;
    String messageExt;
    String text;

    public int getGameId() {
        return gameId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMediaTagName() {
        return mediaTagName;
    }

    public String getMessageExt() {
        return messageExt;
    }

    /** Text sent along after the picture, if any. */
    public String getText() {
        return text;
    }

    /**
     * Reads the source out of the text a post or a chat carries; other text leaves the fields as
     * they are.
     */
    public void fromTransferString(String text) {
        try {
            JSONObject json = new JSONObject(text);
            gameId = json.optInt("gameId", gameId);
            thumbUrl = json.optString("thumbUrl", thumbUrl);
            imageUrl = json.optString("imageUrl", imageUrl);
            openId = json.optString("openId", openId);
            mediaTagName = json.optString("mediaTagName", mediaTagName);
            messageExt = json.optString("messageExt", messageExt);
            this.text = json.optString("text", this.text);
        } catch (JSONException | NullPointerException e) {
            // not a transfer string
        }
    }
}
