package com.veltenex.ui.base;

import android.content.DialogInterface;

final class DialogCancelCallback implements DialogInterface.OnCancelListener {
    final SimpleCallback callback;

    DialogCancelCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        callback.onCallback();
    }
}
