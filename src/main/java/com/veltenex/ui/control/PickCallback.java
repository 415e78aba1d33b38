package com.veltenex.ui.control;

import android.net.Uri;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * The picker hands the picked image's URI string here; it becomes the control's new avatar.
 */
final class PickCallback implements EditSuccessCallback {
    final BBAvatarEditControl control;

    PickCallback(BBAvatarEditControl control) {
        this.control = control;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (data instanceof String) {
            BBAvatarEditControl.onAvatarPicked(control, Uri.parse((String) data));
        }
    }
}
