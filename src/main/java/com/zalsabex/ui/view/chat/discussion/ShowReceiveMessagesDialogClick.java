/*
 * Click handler that shows a confirm dialog with the no-receive-messages text, centred over the
 * config view's content.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

final class ShowReceiveMessagesDialogClick
        implements View.OnClickListener
{
    final BTDiscussionConfigView configView;
    /** The dialog holds its callback weakly: kept here while the dialog shows. */
    private final ReceiveMessagesConfirmCallback callback = new ReceiveMessagesConfirmCallback(this);

    ShowReceiveMessagesDialogClick(BTDiscussionConfigView view) {
        this.configView = view;
    }

    @Override
    public final void onClick(View view) {
        final ConfirmDialogPopup dialog = new ConfirmDialogPopup(configView.getContext(), ResourceUtils.getString(R.string.bt_no_receive_messages));
        // The same callback instance, built with this handler, serves every dialog this listener
        // opens.
        dialog.setCallback(callback);
        dialog.showAtCenter(configView.m_contentView);
    }
}
