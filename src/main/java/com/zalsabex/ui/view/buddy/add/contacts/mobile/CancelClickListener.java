package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.View;

import com.veltenex.ui.base.BasePopupHolder;

/**
 * The invite popup's cancel button: the popup goes.
 */
final class CancelClickListener implements View.OnClickListener {

    final ContactItemClickListener owner;
    final BasePopupHolder popup;

    CancelClickListener(ContactItemClickListener owner, BasePopupHolder popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
