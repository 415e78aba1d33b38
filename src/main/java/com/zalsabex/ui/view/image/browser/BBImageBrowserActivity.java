/*
 * Hosts the full-screen chat image browser. show packs the image, the session id and a source of
 * "chat" into the intent. _onUIBuild reads them back from the extras, or from the saved state when
 * the extras lack a session id. It closes the screen when no session id or image name is found;
 * otherwise it hands both to a new BBImageBrowserView. onDestroy releases that view before the
 * base class tears down.
 */
package com.zalsabex.ui.view.image.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.model.TransferMedia;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BBImageBrowserActivity extends BBBaseActionActivity {

	static public void show(Context ctx, String aSessionId, TransferMedia image) {
		Intent intent = new Intent();
		intent.setClass(ctx, BBImageBrowserActivity.class);
		Bundle bundle = image.toBundle();
		bundle.putString("sessionid", aSessionId);
		bundle.putString("source", "chat");
		intent.putExtras(bundle);
		ctx.startActivity(intent);
	}

	private String sessionId;
	private BBImageBrowserView browserView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        TransferMedia imageInfo = new TransferMedia();

        Bundle bundle = getIntent().getExtras();
        if (bundle == null || !bundle.containsKey("sessionid")) {
            bundle = savedInstanceState;
        }

        if (bundle != null && bundle.containsKey("sessionid")) {
            sessionId = bundle.getString("sessionid");
            imageInfo.fromBundle(bundle);
        }
        // When no bundle held a session id, sessionId stays null and the activity finishes here,
        // so the code below always has a non-null bundle.
        if (sessionId == null || imageInfo.getImageName() == null) {
            finish();
            return;
        }
        
        // Source is null when the bundle never carried one; the view keeps it for the gallery
        // button's choice.
        String fromView = bundle.getString("source");
		
        browserView = new BBImageBrowserView(this, sessionId, imageInfo, fromView);
        setContentView(browserView);
    }
	
	
    @Override
    protected void onDestroy()
    {
    	if (browserView != null) {
    		browserView.onDestroy();
    		// Cleared so a second onDestroy does not release the view twice.
    		browserView = null;
    	}
        super.onDestroy();
    }
}
