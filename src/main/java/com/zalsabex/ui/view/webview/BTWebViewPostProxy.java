package com.zalsabex.ui.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.session.ClipboardHelper;

/**
 * Hands the web page on, as "b.action" asks, and closes: 1 to a chat (the link as the text to
 * send, the chat picked in the chat selection), 2 to a new Buzz post with the link, 3 follows the
 * public account "b.paid" (command 132, answered as "on_pa_add_success").
 */
public class BTWebViewPostProxy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("b.url");
        switch (intent.getIntExtra("b.action", 0)) {
            case 1:
                ClipboardHelper.getInstance().setPendingText(url);
                startActivity(new Intent(this, ActivityRouter.getInstance().getActivityClass("BT_CHAT_SELECTION_ACTIVITY")));
                break;
            case 2:
                startActivity(new Intent(this, ActivityRouter.getInstance().getActivityClass("BT_BUZZ_POST_ACTIVITY"))
                        .putExtra("post_type", 7).putExtra("link_url", url));
                break;
            case 3:
                ProtocolRequests.sendAddRequest(intent.getIntExtra("b.paid", -1), new RequestId());
                break;
            default:
                setResult(RESULT_CANCELED);
                finish();
                return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
