package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTWebPreProxyView: a public account's page ("b.url", the account "b.paid") opens once the
 * account's profile is in.
 */
public class BTWebPreProxyActivity extends BBBaseActionActivity {

    public static void start(Context context, String url, String title, int paId) {
        Intent intent = new Intent(context, BTWebPreProxyActivity.class);
        intent.putExtra("b.url", url);
        intent.putExtra("b.title", title);
        intent.putExtra("b.paid", paId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTWebPreProxyView view = new BTWebPreProxyView(this);
        setContentView(view);
        view.startLoading(getIntent().getExtras());
    }
}
