package com.veltenex.ui.control;

import android.view.View;

final class LikeConfirmClickListener implements View.OnClickListener {
    final LikePopup popup;

    LikeConfirmClickListener(LikePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        if (popup.dialog != null) {
            popup.dialog.dismiss();
        }
        LikeListener listener = popup.listener == null ? null : popup.listener.get();
        if (listener != null) {
            listener.onLikeConfirmed();
        }
    }
}
