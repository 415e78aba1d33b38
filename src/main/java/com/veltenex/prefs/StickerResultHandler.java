package com.veltenex.prefs;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * Handles request code 291, a sticker picked instead of a photo: the listener gets the sticker
 * under code 291.
 */
final class StickerResultHandler implements EditSuccessCallback {
    final ImagePicker picker;

    StickerResultHandler(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode != Activity.RESULT_OK || data == null || this.picker.listener == null) {
            return;
        }
        String sticker = ((Intent) data).getStringExtra("selected_sticker");
        if (sticker != null) {
            this.picker.listener.run(291, sticker);
        }
    }
}
