/*
 * On click, fires the item option event with the id of the item the host currently holds, read at
 * click time rather than captured at construction.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.session.bridge.ChatBridge;

final class ItemOptionClickListener
implements View.OnClickListener
{
    final BBDLTimeLineBuddyItemHost host;

    ItemOptionClickListener(BBDLTimeLineBuddyItemHost host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        ChatBridge.getInstance().itemEvents.optionClickEvent().fire(Long.valueOf(host.m_data.getItemId()));
    }
}
