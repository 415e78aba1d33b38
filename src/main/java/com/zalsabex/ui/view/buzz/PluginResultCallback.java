package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.ui.base.EditSuccessCallback;

/**
 * A link picked in a plugin (YouTube) becomes a new link post.
 */
final class PluginResultCallback implements EditSuccessCallback {
    final BTBuzzView owner;

    PluginResultCallback(BTBuzzView owner) {
        this.owner = owner;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String url = ((Intent) data).getStringExtra(BTPluginActivity.EXTRA_URL);
            if (url != null) {
                BTBuzzPostActivity.startWithLink(owner.getActivity(), url);
            }
        }
    }
}
