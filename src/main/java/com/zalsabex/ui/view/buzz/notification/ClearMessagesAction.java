/*
 * Clear button added to the notification view's action bar. Tapping it opens a confirm popup whose
 * answer goes back to the view's onBBPopupConfirmBoxButtonClicked.
 */
package com.zalsabex.ui.view.buzz.notification;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

final class ClearMessagesAction extends BadgeItem {
    final BBDLNotificationView view;

    ClearMessagesAction(final BBDLNotificationView view) {
        this.view = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.clear_btn_icon;
    }

    @Override
    public final void doAction(final View view) {
        // The parameter shadows the field, so this.view names the notification view, which
        // supplies the activity, the callback and the anchor.
        ConfirmDialogPopup popup = new ConfirmDialogPopup(this.view.getActivity(), ResourceUtils.getString(R.string.text_confirm_clear_messages));
        popup.setCallback(this.view);
        popup.showAtCenter(this.view);
    }
}
