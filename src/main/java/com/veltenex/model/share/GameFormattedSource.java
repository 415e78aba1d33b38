package com.veltenex.model.share;

/** A formatted message (title, detail, link, thumb) a game shares into a chat. */
public final class GameFormattedSource {
    int gameId;
    String url;
    String title;
    String detail;
    String thumbUrl;
    String openId;
    String mediaTagName;
    String messageExt;
    String text;

    public int getGameId() {
        return gameId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getThumbUrl() {
        return thumbUrl;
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

    /** Text sent along after the message, if any. */
    public String getText() {
        return text;
    }
}
