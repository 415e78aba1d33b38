/*
 * Handles the confirm button of a ConfirmDialogPopup: it reports false to the callback if one is
 * set and still reachable, then always dismisses.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ConfirmButtonClickListener implements View.OnClickListener {

    final ConfirmDialogPopup owner;

    ConfirmButtonClickListener(ConfirmDialogPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if (owner.m_callback != null && owner.m_callback.get() != null) {
            owner.m_callback.get().onBBPopupConfirmBoxButtonClicked(false);
        }
        owner.dismiss();
    }
    
}
