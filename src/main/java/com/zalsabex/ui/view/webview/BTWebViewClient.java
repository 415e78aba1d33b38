package com.zalsabex.ui.view.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Follows the page loads: web links stay in the view, other schemes (market:, tel:, intent:...) go
 * to the app that handles them; a failed load shows the error page.
 */
final class BTWebViewClient extends WebViewClient {
    final BTWebActionView view;

    BTWebViewClient(BTWebActionView view) {
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        return view.openInExternalBrowser(url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        view.loading = true;
        view.pageError = false;
        view.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.loading = false;
        view.progressBar.setVisibility(View.GONE);
        if (!view.pageError) {
            view.showErrorPage(false);
        }
        view.onPageLoaded(webView);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        view.pageError = true;
        view.showErrorPage(true);
    }
}
