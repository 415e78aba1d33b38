package com.veltenex.ui.support;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * Hands the filter screen's picture on to the helper's callback.
 */
final class FilterResultHandler implements EditSuccessCallback {
    final ImageFilterHelper helper;

    FilterResultHandler(ImageFilterHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = ((Intent) data).getStringExtra("filtered_image_path");
        if (path != null) {
            this.helper.callback.run(-1, path);
        }
    }
}
