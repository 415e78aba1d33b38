package com.veltenex.model;

/** A game a chat message comes from, as the game hands it over. */
public final class GameInfo {
    int gameId;
    String openId;
    String mediaTagName;
    String messageExt;

    public int getGameId() {
        return gameId;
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
