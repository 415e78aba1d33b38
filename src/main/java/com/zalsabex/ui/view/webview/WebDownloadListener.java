package com.zalsabex.ui.view.webview;

import android.webkit.DownloadListener;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;

/**
 * A link to a file is handed to the app that downloads it.
 */
final class WebDownloadListener implements DownloadListener {
    final BTWebActionView view;

    WebDownloadListener(BTWebActionView view) {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (!view.openInExternalBrowser(url)) {
            ToastManager.showToastResource(R.string.label_web_browser_error);
        }
    }
}
