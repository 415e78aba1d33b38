/*
 * Opens the user info screen for a tapped row, passing the row's buddy user id and the source of
 * its request.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
    final BuddyRelateListManager manager;

    ItemClickListener(BuddyRelateListManager manager)
    {
        this.manager = manager;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The position indexes directly into the manager's items list, so that list must stay in
        // step with the adapter's rows.
        BuddyRelateItem view1 = manager.items.get(position);
        BTUserInfoActivity.start(this.manager.host.getActivity(), view1.buddyInfo.getUserId(), view1.requestInfo.getSource());
    }
}
