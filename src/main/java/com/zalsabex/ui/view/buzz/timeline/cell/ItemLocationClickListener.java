/*
 * Opens the map location detail screen for the host's item when the view is clicked.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;

final class ItemLocationClickListener
implements View.OnClickListener
{
    final BBDLTimeLineBuddyItemHost host;

    ItemLocationClickListener(BBDLTimeLineBuddyItemHost host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        // The location is read from the host's data at click time, so it matches whatever item the
        // host holds then.
        BBMapLocationDetailActivity.start(view.getContext(), this.host.m_data.getLocationInfo());
    }
}
