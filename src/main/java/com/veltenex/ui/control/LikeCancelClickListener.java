package com.veltenex.ui.control;

import android.view.View;

final class LikeCancelClickListener implements View.OnClickListener {
    final LikePopup popup;

    LikeCancelClickListener(LikePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        if (popup.dialog != null) {
            popup.dialog.dismiss();
        }
    }
}
