/*
 * Handles the browser's gallery button and then closes the browser. When the browser came from the
 * gallery, it returns the current image as an activity result with highlight set. Otherwise it
 * starts a new gallery activity for the same session and image.
 */
package com.zalsabex.ui.view.image.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.ui.view.image.gallery.BBImageGalleryActivity;
import com.veltenex.model.TransferMedia;

final class GalleryOpenClickListener implements View.OnClickListener {
    final BBImageBrowserView browserView;

    GalleryOpenClickListener(BBImageBrowserView view) {
        browserView = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(browserView.getContext(), BBImageGalleryActivity.class);
        Bundle bundle = ((TransferMedia) browserView
                .getCurrentItem()).toBundle();
        bundle.putString("sessionid", browserView.sessionId);
        bundle.putBoolean("highlight", true);
                      
        // Source must be non-null here, or equals throws. The bundle built above is used only in
        // this branch, through the result intent.
        if (browserView.source.equals("gallery")) {
            intent.putExtras(bundle);
            browserView.getActivity().setResult(Activity.RESULT_FIRST_USER, intent);
        } else {
            BBImageGalleryActivity.start(browserView.getContext(), browserView.sessionId, (TransferMedia) browserView.getCurrentItem());
        }
        browserView.finishActivity();
    }
}
