package com.veltenex.ui.base;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DismissCallback callback;

    DialogDismissListener(DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        callback.onDismissed();
    }
}
