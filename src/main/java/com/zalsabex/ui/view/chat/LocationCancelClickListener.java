package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.ui.base.BasePopupHolder;

/** The location request is declined: the popup closes. */
final class LocationCancelClickListener implements View.OnClickListener {
    final BTChatView view;
    final BasePopupHolder popup;

    LocationCancelClickListener(BTChatView view, BasePopupHolder popup) {
        this.view = view;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
