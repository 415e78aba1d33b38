/*
 * Handles the answer from a confirm box for a timeline item by firing the item delete event with
 * the host item's id.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ItemDeleteConfirmListener
implements ConfirmBoxCallback
{
    final BBDLTimeLineBuddyItemHost host;

    ItemDeleteConfirmListener(BBDLTimeLineBuddyItemHost host)
    {
        this.host = host;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean confirmed)
    {
        // The event fires only when the callback reports false; a true answer does nothing.
        if (!confirmed)
        {
            ChatBridge.getInstance().itemEvents.deleteEvent().fire(Long.valueOf(this.host.m_data.getItemId()));
        }
    }
}
