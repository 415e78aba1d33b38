/*
 * Handles the lone button of a single-button ConfirmDialogPopup. It reports false, as the confirm
 * button does, and then always dismisses the dialog.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ConfirmCloseClickListener implements View.OnClickListener {

    final ConfirmDialogPopup owner;

    ConfirmCloseClickListener(ConfirmDialogPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if (owner.m_callback != null && owner.m_callback.get() != null) 
        {
            owner.m_callback.get().onBBPopupConfirmBoxButtonClicked(false);
        }
        owner.dismiss();
    }
    
}
