/*
 * Main-loop runnable posted by ContactUpdateApplyTask once an update has been stored. It posts an
 * Event2 with data "UPDATE_RECEIVED" on "contract_upadte", exactly as ContactUpdateReceivedTask
 * does, so listeners cannot tell the two apart.
 */
package com.zalsabex.accountbind;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

final           class ContactUpdateReceivedAfterSyncTask implements Runnable
{
    final ContactUpdateApplyTask applyTask;

    ContactUpdateReceivedAfterSyncTask(ContactUpdateApplyTask applyTask)
    {
        this.applyTask = applyTask;
    }

    @Override
    public final void run()
    {
        Event2 event = new Event2();
        event.data = "UPDATE_RECEIVED";
        EventBus2.getInstance().post("contract_upadte", event);
    }
}
