/*
 * Opens the privacy list screen for the host's current item when clicked.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.app.Activity;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.privacy.BTBuzzPrivacyListActivity;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;

final class ItemPrivacyClickListener
implements View.OnClickListener
{
    final BBDLTimeLineBuddyItemHost host;

    ItemPrivacyClickListener(BBDLTimeLineBuddyItemHost host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        // The cast requires the clicked view to belong to an Activity context; any other context
        // throws ClassCastException here.
        Activity activity = (Activity)view.getContext();
        BTBuzzPrivacyListActivity.start(activity, this.host.m_data.getItemId());
    }
}
