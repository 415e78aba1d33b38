package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the in-app browser; it knows whether a page's video is playing full screen
 * (CustomViewChromeClient tells it).
 */
public class BBVideoEnabledWebView extends WebView {
    private boolean videoFullscreen;

    public BBVideoEnabledWebView(Context context) {
        super(context);
    }

    public BBVideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }

    final void setVideoFullscreen(boolean videoFullscreen) {
        this.videoFullscreen = videoFullscreen;
    }
}
