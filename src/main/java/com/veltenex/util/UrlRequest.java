package com.veltenex.util;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.chat.ChatSessionManager;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The page behind a link, fetched to share it: its title, description and image are read from the
 * HTML (the og: properties first, then the title tag and the description meta). Once the page is
 * read, or failed, the request is fired on the chat session's notification hub, on the main thread.
 */
public final class UrlRequest implements DownloadCallback, Runnable {
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    private final String url;
    private String title = "";
    private String description = "";
    private String imageUrl = "";
    private boolean failed;

    public UrlRequest(String url) {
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

    public boolean isFailed() {
        return failed;
    }

    @Override
    public void onError(int errorCode) {
        failed = true;
        MainLoop.getInstance().post(this);
    }

    @Override
    public void onFinish(byte[] data, int length) {
        String html = new String(data, 0, length, Charset.forName("UTF-8"));
        title = meta(html, "og:title");
        if (title.length() == 0) {
            Matcher m = TITLE.matcher(html);
            title = m.find() ? m.group(1).trim() : "";
        }
        description = meta(html, "og:description");
        if (description.length() == 0) {
            description = meta(html, "description");
        }
        imageUrl = meta(html, "og:image");
        MainLoop.getInstance().post(this);
    }

    @Override
    public void run() {
        ChatSessionManager.getInstance().getNotificationHub().fire(this);
    }

    /** The content of the meta tag whose property or name is the given one, or "". */
    private static String meta(String html, String name) {
        Matcher m = Pattern.compile("<meta[^>]+(?:property|name)=[\"']" + Pattern.quote(name) + "[\"'][^>]*>",
                Pattern.CASE_INSENSITIVE).matcher(html);
        if (!m.find()) {
            return "";
        }
        Matcher content = Pattern.compile("content=([\"'])(.*?)\\1", Pattern.CASE_INSENSITIVE).matcher(m.group());
        return content.find() ? content.group(2).trim() : "";
    }
}
