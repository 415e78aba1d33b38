package com.veltenex.prefs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.ui.base.EditSuccessCallback;

import java.io.File;

/**
 * Handles request code 289, one picture from the gallery: the listener gets its file URI under
 * code 289.
 */
final class AlbumResultHandler implements EditSuccessCallback {
    final ImagePicker picker;

    AlbumResultHandler(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode != Activity.RESULT_OK || data == null || this.picker.listener == null) {
            return;
        }
        String path = ((Intent) data).getStringExtra("selected_image");
        if (path != null) {
            this.picker.listener.run(289, Uri.fromFile(new File(path)).toString());
        }
    }
}
