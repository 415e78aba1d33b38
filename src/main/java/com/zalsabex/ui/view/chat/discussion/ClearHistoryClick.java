/*
 * Click handler that asks for confirmation before clearing a discussion's history, with the
 * confirm dialog centred over the config view's content.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

final class ClearHistoryClick
        implements View.OnClickListener
{
    final BTDiscussionConfigView configView;

    ClearHistoryClick(BTDiscussionConfigView view) {
        configView = view;
    }

    @Override
    public final void onClick(View view) {
        final ConfirmDialogPopup dialog = new ConfirmDialogPopup(configView.getContext(),
                ResourceUtils.getString(R.string.text_confirm_clear_messages));
        // The confirm callback is created once and kept in the config view's titleControl field,
        // so later clicks reuse it.
        if (configView.titleControl == null) {
            configView.titleControl = new ClearHistoryConfirmCallback(this);
        }
        dialog.setCallback(configView.titleControl);
        dialog.showAtCenter(configView.m_contentView);
    }
}
