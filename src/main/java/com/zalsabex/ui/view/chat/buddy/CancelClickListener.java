package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.veltenex.ui.base.BasePopupHolder;

/** No invitation: the popup closes. */
final class CancelClickListener implements View.OnClickListener {
    final BTBuddyChatView view;
    final BasePopupHolder popup;

    CancelClickListener(BTBuddyChatView view, BasePopupHolder popup) {
        this.view = view;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
