/*
 * Opens multi-selection of contacts with the select-contacts label, passing the grid's current
 * ids.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;

final class SelectContactsClickListener implements View.OnClickListener {
    SelectContactsClickListener(BTBlackListUserView view) {
        this.view = view;
    }

    public final void onClick(View view1) {
        BTBuddyMSelectionActivity.start(view.getActivity(), R.string.label_select_contacts, view.blackListGrid.getUserList(), false);
    }

    private final BTBlackListUserView view;
}
