package com.veltenex.model.share;

/** An image a game shares into a chat. */
public final class GameImageSource {
    int gameId;
    String thumbUrl;
    String imageUrl;
    String openId;
    String mediaTagName;
    String messageExt;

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
}
