/*
 * Handles taps on rows of the mobile contact list. Item types 0 and 2 open the user's profile, and
 * type 1 opens a popup offering an SMS invite. Any other type is only logged. The listener reads
 * the controller straight from the owning view.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.contacts.item.ImportedContactItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.Logger;
import com.veltenex.util.ViewUtils;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final BTBuddyMobileContactView ownerView;

    ContactItemClickListener(BTBuddyMobileContactView ownerView) {
        this.ownerView = ownerView;
    }

    @Override
    public final void onItemClick(AdapterView<?> list, View view, int position, long id) {
        // The lookup comes before the refresh, so the position is read against the items drawn.
        ImportedContactItem clickedItem = ownerView.contactsController.getContactItem(position);
        ownerView.contactsController.refresh();
        // The switch uses the item fetched before the refresh, so it acts on the row the user
        // actually tapped.
        switch (clickedItem.getType()) {
            case 0: {
                BTUserInfoActivity.start(ownerView.getActivity(), clickedItem.getUserId(), 0);
            }
            break;
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(ownerView.getActivity());
                // With a null root, the attach flag has no effect and the inflated layout itself
                // is returned.
                ViewGroup custom = (ViewGroup)inflater.inflate(R.layout.bt_buddy_moblie_contact_invite, null, true);
                // A "+" is prepended to the stored number before formatting; InviteClickListener
                // uses the same prefix for the SMS address.
                ViewUtils.setText(custom, R.id.phone_number, PhoneCountryUtil.formatInternational("+" + clickedItem.getContact().getNumber()));
                ViewUtils.setText(custom, R.id.username, clickedItem.getContact().getDisplayname());

                BasePopupHolder popup = new BasePopupHolder(custom);

                // Both buttons receive the popup so that either can dismiss it; the invite button
                // also needs the item for the number.
                ViewUtils.setOnClickListener(custom, R.id.invite_btn, new InviteClickListener(this, popup, clickedItem));
                ViewUtils.setOnClickListener(custom, R.id.cancel_btn, new CancelClickListener(this, popup));

                popup.show(view);
            }
            break;
            case 2: {
                BTUserInfoActivity.start(ownerView.getActivity(), clickedItem.getUserId(), 0);
            }
            break;
            default:
                Logger.log("invalid choice - onItemClick");
                break;
        }
    }
}
