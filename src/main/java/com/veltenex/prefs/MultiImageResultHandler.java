package com.veltenex.prefs;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

import java.util.ArrayList;

/**
 * Handles request code 290, several pictures from the gallery: the listener gets their paths
 * under code 290.
 */
final class MultiImageResultHandler implements EditSuccessCallback {
    final ImagePicker picker;

    MultiImageResultHandler(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode != Activity.RESULT_OK || data == null || this.picker.listener == null) {
            return;
        }
        ArrayList<String> paths = ((Intent) data).getStringArrayListExtra("selected_images");
        if (paths != null && !paths.isEmpty()) {
            this.picker.listener.run(290, paths);
        }
    }
}
