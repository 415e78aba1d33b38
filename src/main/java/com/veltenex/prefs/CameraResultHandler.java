package com.veltenex.prefs;

import android.net.Uri;
import android.os.Bundle;

import com.veltenex.session.UiPrefs;
import com.veltenex.ui.base.EditSuccessCallback;
import android.app.Activity;

/**
 * Handles request code 17, the camera capture.
 */
final class CameraResultHandler
implements EditSuccessCallback {
    final ImagePicker picker;

    CameraResultHandler(ImagePicker imagePicker) {
        this.picker = imagePicker;
    }

    @Override
    public final void run(int resultCode, Object data) {
        // A cancelled capture leaves the picker state unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        // restore the capture request saved before the camera was started
        String uriString = UiPrefs.getInstance()._getString("camera_image_requested", null);
        // Rebuilt from preferences rather than fields, which may not survive the activity being
        // recreated.
        this.picker.imageUri = uriString != null ? Uri.parse(uriString) : null;
        Bundle bundle = new Bundle();
        // These defaults match the ones launchCamera stores.
        bundle.putInt("max_selection_count", UiPrefs.getInstance()._getInt("max_selection_count", 1));
        bundle.putBoolean("allow_crop", UiPrefs.getInstance()._getBoolean("allow_crop", false));
        bundle.putBoolean("allow_filter", UiPrefs.getInstance()._getBoolean("allow_filter", false));
        bundle.putBoolean("allow_scale_up", UiPrefs.getInstance()._getBoolean("allow_scale_up", true));
        bundle.putInt("min_width", UiPrefs.getInstance()._getInt("min_width", 400));
        bundle.putInt("min_height", UiPrefs.getInstance()._getInt("min_height", 400));
        this.picker.options = bundle;
        // The capture is marked pending and handed on at once, so every caller gets it.
        this.picker.resumeState = 1;
        this.picker.resumePendingCrop();
    }
}
