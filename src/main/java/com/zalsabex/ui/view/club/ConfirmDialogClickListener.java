/*
 * A click listener for the popup's confirm button that dismisses the dialog it was given.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.veltenex.ui.control.DownloadDialog;

final class ConfirmDialogClickListener implements View.OnClickListener {
    final BTClubChatView chatView;
    final DownloadDialog dialog;

    ConfirmDialogClickListener(BTClubChatView chatView, DownloadDialog popupDialog) {
        this.chatView = chatView;
        dialog = popupDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
