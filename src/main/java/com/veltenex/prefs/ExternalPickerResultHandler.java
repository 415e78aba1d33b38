package com.veltenex.prefs;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * Handles request code 18, a picture chosen in another app: its URI goes through
 * notifyImageSelected.
 */
final class ExternalPickerResultHandler implements EditSuccessCallback {
    final ImagePicker picker;

    ExternalPickerResultHandler(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            this.picker.notifyImageSelected(((Intent) data).getData());
        }
    }
}
