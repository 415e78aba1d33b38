package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The in-app browser: a BTWebActionView on the page of "b.url", titled "b.title"; a public
 * account's page also carries its user id, name and label ("b.paid", "b.pa.name", "b.pa.id").
 * Back goes back in the page's history before it closes the screen.
 */
public class BTWebViewActivity extends BBBaseActionActivity {
    /** Request codes of the share and follow screens the web view opens (b.action 1, 2, 3). */
    public static final int REQUEST_CODE_SHARE_CHAT = 4101;
    public static final int REQUEST_CODE_SHARE_BUZZ = 4102;
    public static final int REQUEST_CODE_FOLLOW = 4103;

    private BTWebActionView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, BTWebViewActivity.class);
        intent.putExtra("b.url", url);
        intent.putExtra("b.title", title);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        webView = new BTWebActionView(this);
        setContentView(webView);
        Intent intent = getIntent();
        if (intent.hasExtra("b.pa.name")) {
            webView.setIsFromPAProfile(true);
            webView.setPAInfo((long) intent.getIntExtra("b.paid", 0), intent.getStringExtra("b.pa.name"), intent.getStringExtra("b.pa.id"));
        }
        webView.setUserID(intent.getIntExtra("b.paid", -1));
        String title = intent.getStringExtra("b.title");
        if (title != null) {
            webView.setTitle(title);
        }
        if (savedInstanceState != null) {
            webView.restoreWebState(savedInstanceState);
        } else {
            webView.setURL(intent.getStringExtra("b.url"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveWebState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        webView.goBackOrDismiss();
    }
}
