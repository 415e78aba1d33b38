package com.veltenex.prefs;

import android.net.Uri;

import com.veltenex.session.UiPrefs;
import com.veltenex.ui.base.EditSuccessCallback;

import java.io.File;
import android.app.Activity;

final class GalleryResultHandler
implements EditSuccessCallback {
    final ImagePicker picker;

    GalleryResultHandler(ImagePicker imagePicker) {
        this.picker = imagePicker;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode != Activity.RESULT_OK) return;
        String path = (String)data;
        // Without a listener the image is not saved either.
        if (this.picker.listener == null) return;
        if (UiPrefs.getInstance()._getBoolean("auto_save_image", false)) {
            GifUtils.getInstance();
            GifUtils.saveToGallery(path);
        }
        this.picker.listener.run(17, Uri.fromFile(new File(path)).toString());
    }
}
