/*
 * Main-loop runnable posted when a contact update is older than the stored version. It posts the
 * same "UPDATE_RECEIVED" event on "contract_upadte" even though no update data was applied.
 */
package com.zalsabex.accountbind;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

final           class ContactUpdateReceivedTask implements Runnable
{
    final ContactUpdateResponseHandler handler;

    ContactUpdateReceivedTask(ContactUpdateResponseHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        Event2 event = new Event2();
        event.data = "UPDATE_RECEIVED";
        EventBus2.getInstance().post("contract_upadte", event);
    }
}
