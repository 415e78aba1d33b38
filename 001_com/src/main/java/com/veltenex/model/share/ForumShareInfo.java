package com.veltenex.model.share;

/** A forum thread or post shared into a chat: type 2 a link, 4 a gif, others an image. */
public final class ForumShareInfo {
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

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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
