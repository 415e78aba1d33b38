/*
 * Supplies the clear-requests item for the relate view: it shows a clear icon and, when tapped,
 * asks the user to confirm in a centered dialog.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

final class ClearRequestsAction extends BadgeItem
{
    final BTBuddyRelateView owner;

    ClearRequestsAction(BTBuddyRelateView owner)
    {
        this.owner = owner;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.clear_btn_icon;
    }

    @Override
    public final void doAction(View actionButton)
    {
        ConfirmDialogPopup confirmBox = new ConfirmDialogPopup(this.owner.getActivity(), ResourceUtils.getString(R.string.text_confirm_clear_buddy_request));
        // The owner view is the dialog callback, so the owner handles the user's confirm or cancel
        // answer.
        confirmBox.setCallback(this.owner);
        confirmBox.showAtCenter(this.owner);
    }
}
