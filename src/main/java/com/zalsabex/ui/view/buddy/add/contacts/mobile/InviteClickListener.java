/*
 * Handles the popup's invite button. It closes the popup, then opens an SMS composer addressed to
 * the contact's number with the invite text prefilled. If no app can handle the request, it logs
 * the error and shows a toast.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.contacts.item.ImportedContactItem;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

final class InviteClickListener implements View.OnClickListener {

    final ContactItemClickListener owner;
    final BasePopupHolder popup;
    final ImportedContactItem contactItem;

    InviteClickListener(ContactItemClickListener owner, BasePopupHolder popup, ImportedContactItem contactItem) {
        this.owner = owner;
        this.popup = popup;
        this.contactItem = contactItem;
    }

    @Override
    public final void onClick(View v) {
        // The popup is dismissed first, so it closes even when launching the SMS app fails.
        popup.dismiss();
        try {
            // The address is the stored number with "+" prepended, which matches the number shown
            // in the popup.
            Uri uri = Uri.fromParts("sms", "+" + contactItem.getContact().getNumber(), null);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The "sms_body" extra prefills the message in SMS apps that read it.
            intent.putExtra("sms_body", ResourceUtils.getString(R.string.text_invite_join_zalsabex_message));
            owner.ownerView.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
            ToastManager.showToastResource(R.string.hud_sms_send_error);
        }
    }
}
