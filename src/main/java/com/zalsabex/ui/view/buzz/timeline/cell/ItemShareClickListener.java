/*
 * On click, fires the share event on the chat bridge with the id of the host's current item, boxed
 * as a Long.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.session.bridge.ChatBridge;

final class ItemShareClickListener
implements View.OnClickListener
{
    final BBDLTimeLineBuddyItemHost host;

    ItemShareClickListener(BBDLTimeLineBuddyItemHost host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        ChatBridge.getInstance().shareClickEvent().fire(Long.valueOf(host.m_data.getItemId()));
    }
}
