/*
 * Handles a dialog cancel by logging it, resetting the owning ConfirmLoadingDialogManager, and
 * then running an optional CancelCallback.
 */
package com.veltenex.ui.control;

import android.content.DialogInterface;

import com.veltenex.util.Logger;

final class DialogCancelListener
        implements DialogInterface.OnCancelListener {

    /**
     * Stays null when the one-argument constructor is used, which the null check in onCancel
     * allows for.
     */
    private CancelCallback callback;

    public DialogCancelListener(ConfirmLoadingDialogManager manager,
            CancelCallback callback) {
        host = manager;
        this.callback = callback;
    }

    public DialogCancelListener(ConfirmLoadingDialogManager mgr) {
        host = mgr;
    }

    final ConfirmLoadingDialogManager host;

    public final void onCancel(DialogInterface dialog) {
        Logger.d("Dialog canceled:%s", dialog);
        host.reset();
        if (callback != null) {
            callback.onCancel();
        }
    }
}
