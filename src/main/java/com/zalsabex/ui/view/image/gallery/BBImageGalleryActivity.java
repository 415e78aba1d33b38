/*
 * Hosts the grid of a chat's images. start and the browser's result intent supply a session id, an
 * optional image, and a highlight flag. _onUIBuild reads these from the extras on first launch or
 * from saved state on recreation, and hands them to a BBImageGalleryView. onActivityResult moves
 * the grid to an image returned by the browser.
 */
package com.zalsabex.ui.view.image.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.model.TransferMedia;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.Logger;

public class BBImageGalleryActivity extends BBBaseActionActivity {

	static public void start(Context ctx, String aSessionId, TransferMedia image) {
		Intent intent = new Intent();
		intent.setClass(ctx, BBImageGalleryActivity.class);
        Bundle bundle;
        // With no image, the bundle carries only the session and highlight flag, and
        // parseImageInfo yields null.
        if (image == null) {
            bundle = new Bundle();
        } else {
            bundle = image.toBundle();
        }
		bundle.putString("sessionid", aSessionId);
		bundle.putBoolean("highlight", true);
		intent.putExtras(bundle);
		ctx.startActivity(intent);
	}

	private String sessionId;
	private BBImageGalleryView galleryView;
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

		Bundle bundle;
		if (savedInstanceState == null) {
			bundle = getIntent().getExtras();
		} else {
		    bundle = savedInstanceState;
			// Copying the saved state into the intent makes later getIntent calls see the restored
			// values.
			getIntent().putExtras(bundle);
		}
		sessionId = bundle.getString("sessionid");
		boolean highlight = bundle.getBoolean("highlight", false);
		galleryView = new BBImageGalleryView(this, sessionId, parseImageInfo(bundle), highlight);
		setContentView(galleryView);
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the image in the middle of the visible list (none for an empty gallery opened
        // without one), with highlight off, so a restore scrolls back to it without highlighting.
        TransferMedia current = galleryView.getCurrentImageInfo();
        if (current != null) {
            outState.putAll(current.toBundle());
        }
        outState.putBoolean("highlight", false);
        outState.putString("sessionid", sessionId);
    }

    /**
     * An image is built only when the bundle holds the "image_name_bundle" key; otherwise null is
     * returned. It also overwrites the sessionId field from the bundle.
     */
    private TransferMedia parseImageInfo(Bundle bundle) {
        TransferMedia imageInfo = null;
        
        sessionId = bundle.getString("sessionid");
        if (bundle.containsKey("image_name_bundle")) {
            imageInfo = new TransferMedia();
            imageInfo.fromBundle(bundle);
        }
        return imageInfo;
    }
	
	@Override
    protected void onDestroy() {
		if (galleryView != null) {
	        galleryView.onDestroy();
		}
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request code equal to Activity.RESULT_FIRST_USER is handled; any other is logged
        // and ignored.
        if(requestCode != Activity.RESULT_FIRST_USER) {
             Logger.log("This is not my request code, code="+requestCode);
        } else {
            if (data != null) {
                Bundle bundle = data.getExtras();
                boolean highlight = bundle.getBoolean("highlight", false);
                // Highlight defaults to false when the result omits it.
                galleryView.setCurrentImageInfo(parseImageInfo(bundle), highlight);
            }
        }
    }
}
