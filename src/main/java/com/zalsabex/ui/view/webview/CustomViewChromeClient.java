package com.zalsabex.ui.view.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Shows the page's loading progress, and a page's full-screen video in the video layout in place
 * of the page (the loading view stands while the video loads).
 */
final class CustomViewChromeClient extends WebChromeClient {
    final BTWebActionView view;
    private final RelativeLayout nonVideoLayout;
    private final RelativeLayout videoLayout;
    private final View loadingView;
    private final BBVideoEnabledWebView webView;
    private VideoToggleListener toggleListener;
    private View customView;
    private CustomViewCallback customViewCallback;

    CustomViewChromeClient(BTWebActionView view, RelativeLayout nonVideoLayout, RelativeLayout videoLayout,
            View loadingView, BBVideoEnabledWebView webView) {
        this.view = view;
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    final void setVideoToggleListener(VideoToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        view.progressBar.setProgress(progress);
        view.progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShowCustomView(View video, CustomViewCallback callback) {
        customView = video;
        customViewCallback = callback;
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        webView.setVideoFullscreen(true);
        if (toggleListener != null) {
            toggleListener.onToggle(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        videoLayout.removeView(customView);
        videoLayout.setVisibility(View.INVISIBLE);
        nonVideoLayout.setVisibility(View.VISIBLE);
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        webView.setVideoFullscreen(false);
        if (toggleListener != null) {
            toggleListener.onToggle(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return loadingView;
    }
}
