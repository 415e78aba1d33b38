/*
 * Asks for confirmation before clearing chat history, shown centred over the screen's content
 * view.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

final class ClearHistoryClickListener implements View.OnClickListener {
    ClearHistoryClickListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onClick(View view1) {
        ConfirmDialogPopup confirmdialogpopup = new ConfirmDialogPopup(view.getContext(), ResourceUtils.getString(R.string.text_confirm_clear_history));
        // The callback is created once and cached on the view, so later clicks reuse it.
        if (view.clearHistoryCallback == null)
            view.clearHistoryCallback = new ClearHistoryConfirmCallback(this);
        confirmdialogpopup.setCallback(view.clearHistoryCallback);
        confirmdialogpopup.showAtCenter(view.m_contentView);
    }

    final BTSettingPrivacyView view;
}
