/*
 * Handles the cancel button of a ConfirmDialogPopup: it reports true to a still-reachable
 * callback, then always dismisses the dialog.
 */
package com.veltenex.ui.control;

import android.view.View;

final class CancelButtonClickListener implements View.OnClickListener
{
    final ConfirmDialogPopup owner;

    CancelButtonClickListener(ConfirmDialogPopup owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // The callback is only weakly held and may already have been collected.
        if (owner.m_callback != null && owner.m_callback.get() != null)
            owner.m_callback.get().onBBPopupConfirmBoxButtonClicked(true);
        owner.dismiss();
    }
}
