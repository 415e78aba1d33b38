package com.zalsabex.ui.view.buzz.timeline.cell;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ItemDeleteConfirmListener
implements ConfirmBoxCallback
{
    final BBDLTimeLineBuddyItemHost host;

    private ItemDeleteConfirmListener(BBDLTimeLineBuddyItemHost host)
    {
        this.host = host;
    }

    /**
     * The byte argument is ignored; this overload only forwards to the private constructor.
     */
    ItemDeleteConfirmListener(BBDLTimeLineBuddyItemHost host, byte marker)
    {
        this(host);
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean confirmed)
    {
        if (!confirmed)
        {
            // The item id is boxed as Long for the delete event, and host data must be a
            // BBDailyLifeItemInfo.
            ChatBridge.getInstance().itemEvents.deleteEvent().fire(Long.valueOf(this.host.m_data.getItemId()));
        }
    }
}
